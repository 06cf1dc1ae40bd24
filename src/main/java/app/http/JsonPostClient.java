/*
 * Sends one HTTP POST to url with a single custom header and body as a UTF-8 string entity, and
 * reads the whole response entity into a string. Callers set headerName and headerValue on the
 * public fields after construction and before calling send.
 */
package app.http;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import app.helper.PopupHelper;

public class JsonPostClient {

    public String headerName;
    public String headerValue;
    public String url;
    public String body;

    public JsonPostClient(String url, String body) {
        JSONObject jsonObject = new JSONObject();
        this.url = url;
        this.body =body;
    }

    /**
     * Posts the body and returns the response text, or null on failure.
     */
    public String send() {
        DefaultHttpClient client = new DefaultHttpClient();
        HttpPost post = new HttpPost(url);

        // Only this one header is set, so the caller gives any content type through headerName and
        // headerValue.
        post.setHeader(headerName, headerValue);

        try {
            StringEntity entity = new StringEntity(body.toString(),"UTF-8");
            post.setEntity(entity);

            HttpResponse response = client.execute(post);
            // Status codes are not checked, so error responses return their body text too.
            return EntityUtils.toString(response.getEntity());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on success as well, so the client is shut down after the body has been read
            // into the string.
            PopupHelper.shutdownClient(client);
        }
        return null;
    }
}
