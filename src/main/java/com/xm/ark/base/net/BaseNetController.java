/*
 * Base for server calls. A subclass supplies a module name, getUrl joins the server address
 * resource, that name and a path, and requestBuilder gathers the Volley pieces into a NetRequest.
 * Every NetRequest goes through one process-wide RequestQueue, which is created and started on
 * first use and has no response cache.
 */
package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.NoCache;
import com.quavafen.template.R;

import org.json.JSONObject;

/**
 * 网络请求基类：地址 = 服务器地址设置 + 模块名 + 路径，经 Volley 发送
 */
public abstract class BaseNetController {
    private static RequestQueue requestQueue;

    protected final Context mContext;

    protected BaseNetController(Context context) {
        // Only the application context is kept, so a controller never holds an Activity.
        mContext = context.getApplicationContext();
    }

    protected abstract String getFunName();

    protected String getUrl(String path) {
        // Plain concatenation with no separator added, so each part must carry its own slashes.
        return mContext.getString(R.string.app_server_address) + getFunName() + path;
    }

    protected RequestBuilder requestBuilder() {
        return new RequestBuilder();
    }

    /**
     * Synchronized so that concurrent first requests create and start only one queue.
     */
    private static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        return requestQueue;
    }

    public static class RequestBuilder {
        private String url;
        private JSONObject json;
        private Response.Listener<JSONObject> success;
        private Response.ErrorListener fail;
        /**
         * When left at 0, this is Volley's Request.Method.GET.
         */
        private int method;

        public RequestBuilder Url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder Json(JSONObject json) {
            this.json = json;
            return this;
        }

        public RequestBuilder Success(Response.Listener<JSONObject> success) {
            this.success = success;
            return this;
        }

        public RequestBuilder Fail(Response.ErrorListener fail) {
            this.fail = fail;
            return this;
        }

        public RequestBuilder Method(int method) {
            this.method = method;
            return this;
        }

        public NetRequest build() {
            // A null json sends the request with no body.
            return new NetRequest(new JsonObjectRequest(method, url, json, success, fail));
        }
    }

    public static class NetRequest {
        private final JsonObjectRequest request;

        NetRequest(JsonObjectRequest request) {
            this.request = request;
        }

        public void request() {
            // Volley sends the request on its own threads and delivers success or fail on the main
            // thread.
            getRequestQueue().add(request);
        }
    }
}
