/*
 * Posts the four public fields to /login/htc/sign. getParams builds a fresh map on each call, so
 * it always reads the current field values, and unset fields are null, which NetTask leaves out.
 */
package com.dralato.release.platform;

import com.dralato.release.net.BaseApi;

import java.util.LinkedHashMap;
import java.util.Map;

/** Asks the SDK server whether Jolo's login signature holds over the signed content. */
public class HTCLoginSignApi extends BaseApi {
    public String zdappId;
    public String platformId;
    public String sign;
    public String content;

    @Override
    protected String getPath() {
        return "/login/htc/sign";
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("zdappId", zdappId);
        params.put("platformId", platformId);
        params.put("sign", sign);
        params.put("content", content);
        return params;
    }
}
