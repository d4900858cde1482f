package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.template.ObfuscatedStrings;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

public class JsonRequestController extends BaseNetController {
    /**
     * The constructor is protected, so instances come only from subclasses or from this package.
     */
    protected JsonRequestController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName(){
        long startTime = System.currentTimeMillis();
        String funName = ObfuscatedStrings.decodeName("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1680609845226L) {
            System.out.println(elapsed + ObfuscatedStrings.decodeName(""));
        }
        return funName;
    }
    protected void sendRequest(String url,
                               Response.Listener<JSONObject> successLister,
                               Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String fullUrl = getUrl(ObfuscatedStrings.decodeName("")+url);
        // No parameters are added, so the body sent is always an empty JSON object.
        JSONObject baseParams = new JSONObject();

        // Results reach the given listeners rather than being returned, and the chain must end
        // with build() followed by request().
        requestBuilder().Url(fullUrl).Json(baseParams).Success(successLister).Fail(errorListener).Method(Request.Method.GET).build().request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1680609845226L) {
            System.out.println(elapsed + ObfuscatedStrings.decodeName(""));
        }
    }
}
