/*
 * Holds a named int value with an id, and serialises it to a JSON object.
 */
package org.cocos2dx.models;

import org.json.JSONException;
import org.json.JSONObject;

public class QCModeData {
    public String uuid;
    public int data;
    public String name;

    public QCModeData(String name, String uuid, int data) {
        this.name = name;
        this.uuid = uuid;
        this.data = data;
    }

    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The id is written under the key "uid", not "uuid", so readers must use that key.
            jsonObject.put("uid", this.uuid);
            jsonObject.put("data", this.data);
            jsonObject.put("name", this.name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public QCModeData() {}
}
