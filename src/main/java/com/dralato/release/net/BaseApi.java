package com.dralato.release.net;

import java.util.Map;

/** One request to the SDK server: the path and the values posted there, and who hears the answer. */
public abstract class BaseApi {
    private JsonResponse response;

    public void setResponse(JsonResponse response) {
        this.response = response;
    }

    JsonResponse getResponse() {
        return response;
    }

    protected abstract String getPath();

    protected abstract Map<String, String> getParams();
}
