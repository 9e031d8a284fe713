/*
 * Carries an int type, optional typed data and a JSONObject of extras that is created on demand;
 * type and data are set only by the constructors.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPayload<T> {

    public JSONObject extras;
    public T data;
    public int type;

    public T getData() {
        return this.data;
    }

    public JSONObject getExtras() {
        return this.extras;
    }

    public int getType() {
        return this.type;
    }

    /**
     * The extras object is created on the first call, so getExtras() returns null until then. A
     * JSONException, such as from a non-finite number, is swallowed and that key is not stored.
     */
    public void putExtra(String key, Object value) {
        if (this.extras == null) {
            this.extras = new JSONObject();
        }
        try {
            this.extras.put(key, value);
        } catch (JSONException e) {
        }
    }

    public JsonPayload(int type) {
        this.type = type;
    }

    public JsonPayload(int type, T data) {
        this.type = type;
        this.data = data;
    }
}
