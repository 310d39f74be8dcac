package com.dralato.release.net;

import org.json.JSONObject;

/** Hears the SDK server's answer to one request, on the main thread. */
public class JsonResponse {
    public void requestSuccess(JSONObject object) {
    }

    public void requestError(String errorMsg) {
    }
}
