/*
 * Builds the reply for one bridged JS call and serializes it to a JSON string. A caller starts
 * with actionId(id), then chains addData, setResponseCode and setResultMessage in any order, and
 * finishes with toJson. The id sits at the top level, and code, message and data are nested under
 * "response".
 */
package com.mi.sdk.hybird;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSONObject;

@Keep
public class JsResult {

	private static final String KEY_CODE = "code";
	private static final String KEY_MESSAGE = "message";
	private static final String KEY_DATA = "data";
	private static final String KEY_RESPONSE = "response";
	private static final String KEY_ACTION_ID = "actionId";

	public static final int CODE_SUCCESS = 200;
	public static final int CODE_NATIVE_ERROR = 500;
	public static final int CODE_404 = 404;

	private int actionId;
	private int code;
	private String message;
	private JSONObject data;

	private JsResult(int actionId) {
		this.actionId = actionId;
	}

	public static JsResult actionId(int id) {
		return new JsResult(id);
	}

	/**
	 * Creates the data object on first use, so a result with no data never emits a "data" key.
	 * Putting a key a second time replaces the earlier value.
	 */
	public <T> JsResult addData(String key, T value) {
		if (data == null) {
			data = new JSONObject();
		}
		data.put(key, value);
		return this;
	}

	public JsResult setResponseCode(int code) {
		this.code = code;
		return this;
	}

	public JsResult setResultMessage(String message) {
		this.message = message;
		return this;
	}

	/**
	 * Example: actionId(7).addData("k", 1).toJson() gives
	 * {"actionId":7,"response":{"code":0,"data":{"k":1}}}, because code stays 0 unless it is set
	 * and a null message is left out.
	 */
	public String toJson() {
		JSONObject result = new JSONObject();
		result.put(KEY_ACTION_ID, actionId);

		JSONObject response = new JSONObject();
		response.put(KEY_CODE, code);
		if (message != null) {
			response.put(KEY_MESSAGE, message);
		}
		if (data != null) {
			response.put(KEY_DATA, data);
		}
		result.put(KEY_RESPONSE, response);
		return result.toJSONString();
	}

}
