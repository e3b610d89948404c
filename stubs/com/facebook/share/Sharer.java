/* Stand-in for the Facebook SDK's Sharer (outside code, not served as a jar). */
package com.facebook.share;

public interface Sharer {
    class Result {
        private final String postId;

        public Result(String postId) {
            this.postId = postId;
        }

        @Override
        public String toString() {
            return "{Result post:" + postId + "}";
        }
    }
}
