/* Stand-in for the Fyber Marketplace SDK (outside code, not served as a jar): a full-screen unit's video content. */
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenVideoContentController {
}
