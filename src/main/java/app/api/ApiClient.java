/*
 * Sends form-encoded HTTP POST requests with Apache HttpClient and returns each reply body as one
 * string. Each request method builds its own DefaultHttpClient and HttpPost, adds named form
 * fields, executes the request, then reads the body line by line as UTF-8 and joins the lines with
 * no separator. Most failures are caught, so the caller gets whatever text was read before the
 * failure, usually "". Most request methods hand the client to PopupHelper.closeClient in a
 * finally block. parseMostPopular separately turns a JSON reply holding a "MostPopular" array into
 * Product objects, and no state is shared between calls.
 */
package app.api;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.helper.PopupHelper;
import app.model.Product;

public class ApiClient {


    /**
     * Builds one Product per element of "MostPopular" and returns them in array order, or an empty
     * list when the key is absent. A JSONException while reading one element's fields stops
     * filling that Product, but it is still added, so partly filled entries can appear. Any other
     * exception, such as a NullPointerException from a null json, is absorbed by the outer catch
     * and ends the loop, returning what was collected so far.
     */
    public ArrayList parseMostPopular(JSONObject json) {
        ArrayList coll = new ArrayList();
        try {
            if (json.has("MostPopular")) {
                JSONArray jarray = null;
                try {
                    jarray = json.getJSONArray("MostPopular");
                    String ht11 = jarray + "";
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // If getJSONArray failed above, jarray is still null here, so length() throws
                // NullPointerException and the outer catch returns the empty list.
                for (int i = 0; i < jarray.length(); i++) {
                    JSONObject owejsonobject = null;
                    Product cl = new Product();

                    try {
                        // Each element is read as a string and parsed again, so it may be a JSON
                        // object or a string containing one. If parsing fails, owejsonobject stays
                        // null, the next getString throws NullPointerException rather than
                        // JSONException, and the outer catch ends the whole loop.
                        owejsonobject = new JSONObject(jarray.getString(i));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {

                        // Fields are filled in this order, and a missing key throws at that point,
                        // so earlier fields keep their values and later ones stay unset. For
                        // example, a missing "MRP" leaves id, productName, image and salePrice
                        // set, but not isFavorite or logoUrl.
                        cl.id = owejsonobject.getString("ID");
                        cl.productName = owejsonobject.getString("ProductName");

                        cl.image = owejsonobject.getString("Image");
                        cl.salePrice = owejsonobject.getString("SalePrice");
                        cl.mrp = owejsonobject.getString("MRP");
                        // A missing "Rating" key throws here too, so isFavorite and logoUrl are
                        // then left unset for that product.
                        String rating = owejsonobject.getString("Rating");
                        cl.isFavorite = owejsonobject.getString("ISFavorite");
                        // LogoUrl comes from a nested "Company" object, and a missing or
                        // non-object "Company" throws JSONException before logoUrl is set.
                        JSONObject companyJson = owejsonobject.getJSONObject("Company");
                        cl.logoUrl = companyJson.getString("LogoUrl");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Runs whether or not the field reads succeeded, so the list length matches
                    // the number of elements processed.
                    coll.add(cl);
                }
            }
        } catch (Exception ex) {
        }
        return coll;

    }

    /**
     * Posts an empty form body to url. Returns the joined reply, or the text read before a
     * protocol or I/O failure, "" if nothing was read.
     */
    public String postRequest(String url) {
        final DefaultHttpClient httpClient = new DefaultHttpClient();
        final HttpPost httpGet = new HttpPost(url);
        String eResponse = "";
        try {
            final List<NameValuePair> nameValuePairs = new ArrayList<>(10);
            try {
                // An empty list still yields a form entity, so the request carries an empty body
                // rather than none.
                httpGet.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            } catch (final UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Blocks until the server answers. A connection or protocol failure jumps to the
            // catches below, leaving eResponse as "".
            final HttpResponse response = httpClient.execute(httpGet);
            final InputStream is = response.getEntity().getContent();
            final BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            String line = null;
            // readLine drops line terminators, so a reply of "a\nb" becomes "ab". Replies are
            // expected to be single-line text such as JSON.
            while ((line = reader.readLine()) != null) {
                eResponse += line;
            }
            reader.close();
            if (eResponse.equalsIgnoreCase("")) {

            }

        } catch (final ClientProtocolException e) {
        } catch (final IOException e) {
            e.getMessage();
        } finally {
            // Runs after success and after a caught failure alike, so the client is released on
            // both paths.
            PopupHelper.closeClient(httpClient);
        }
        return eResponse;
    }

    /**
     * Posts the single field user_id with the value i. It catches every Exception, including
     * runtime ones such as a reply with no entity, prints the stack trace and returns the text
     * read so far.
     */
    public String fetchUserData(String url, final String i) {
        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpPost httpGet = new HttpPost(url);
        String eResponse="";
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(10);
            nameValuePairs.add(new BasicNameValuePair("user_id", i));
            try{
                httpGet.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            HttpResponse response = httpClient.execute(httpGet);
            InputStream is = response.getEntity().getContent();
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            String line = null;
            while ((line = reader.readLine()) != null) {
                eResponse += line;
            }
            reader.close();
            // Returning inside try still runs the finally block first, so the client is closed
            // before the caller gets the string.
            return eResponse;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            PopupHelper.closeClient(httpClient);
        }
        return eResponse;
    }

    /**
     * Posts user_id and counter. The int counter is sent as its decimal text, so 20 becomes "20"
     * and -1 becomes "-1".
     */
    public String fetchUserCounter(String url, String user_id, int counter) {
        final DefaultHttpClient httpClient = new DefaultHttpClient();
        final HttpPost httpGet = new HttpPost(url);
        String eResponse = "";
        try {
            final List<NameValuePair> nameValuePairs = new ArrayList<>(10);
            nameValuePairs.add(new BasicNameValuePair("user_id", user_id));
            nameValuePairs.add(new BasicNameValuePair("counter", counter + ""));
            try {
                httpGet.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            } catch (final UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            final HttpResponse response = httpClient.execute(httpGet);
            final InputStream is = response.getEntity().getContent();
            final BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            String line = null;
            while ((line = reader.readLine()) != null) {
                eResponse += line;
            }
            reader.close();
            if (eResponse.equalsIgnoreCase("")) {
            }

        } catch (final ClientProtocolException e) {
        } catch (final IOException e) {
            e.getMessage();
        } finally {
            PopupHelper.closeClient(httpClient);
        }
        return eResponse;
    }

    /**
     * Posts user_id and date (yyyy-MM-dd) for the appointments of that day, and returns the
     * joined response text, or "" on an I/O failure.
     */
    public String getDayEventsFromJson(String url, String user_id, String date) {
        final DefaultHttpClient httpClient = new DefaultHttpClient();
        final HttpPost httpGet = new HttpPost(url);
        String eResponse = "";
        try {
            final List<NameValuePair> nameValuePairs = new ArrayList<>(10);
            // Prefixing with "" turns a null argument into the text "null", so the field is always
            // sent, never left out.
            nameValuePairs.add(new BasicNameValuePair("user_id", "" + user_id));
            nameValuePairs.add(new BasicNameValuePair("date", "" + date));
            // This call is not wrapped in its own try. An encoding failure is an IOException, so
            // it reaches the outer catch and the request is never sent.
            httpGet.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            // Executes and opens the body in one chain. A reply without an entity throws
            // NullPointerException here, which is not caught by this method.
            final InputStream is = httpClient.execute(httpGet).getEntity().getContent();
            final BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            String line = null;
            while ((line = reader.readLine()) != null) {
                eResponse += line;
            }
            reader.close();
        } catch (final IOException e) {
            e.getMessage();
        } finally {
            PopupHelper.closeClient(httpClient);
        }
        return eResponse;
    }

    /**
     * Posts five fields for a device: user_id, counter, device_id, device_type, and imei_no sent
     * under the key "imei". Failures give the same "" or partial result as postRequest.
     */
    public String registerDevice(String url, String user_id, int counter, String device_id, String device_type, String imei_no) {
        final DefaultHttpClient httpClient = new DefaultHttpClient();
        final HttpPost httpGet = new HttpPost(url);
        String eResponse = "";
        try {
            final List<NameValuePair> nameValuePairs = new ArrayList<>(10);
            nameValuePairs.add(new BasicNameValuePair("user_id", "" + user_id));
            nameValuePairs.add(new BasicNameValuePair("counter", counter + ""));
            nameValuePairs.add(new BasicNameValuePair("device_id", "" + device_id));
            nameValuePairs.add(new BasicNameValuePair("device_type", "" + device_type));
            // The form key is "imei" while the parameter is imei_no, so a rename must keep the key
            // as it is.
            nameValuePairs.add(new BasicNameValuePair("imei", "" + imei_no));
            try {
                httpGet.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            } catch (final UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            final HttpResponse response = httpClient.execute(httpGet);
            final InputStream is = response.getEntity().getContent();
            final BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            String line = null;
            while ((line = reader.readLine()) != null) {
                eResponse += line;
            }
            reader.close();
            if (eResponse.equalsIgnoreCase("")) {

            }

        } catch (final ClientProtocolException e) {
        } catch (final IOException e) {
            e.getMessage();
        } finally {
            PopupHelper.closeClient(httpClient);
        }
        return eResponse;
    }

    /**
     * Posts user_id, type and counter. userId and type are passed as given, without the "" prefix
     * that other methods use to turn null into "null".
     */
    public String fetchByType(String url, final String userId, final String type, final int counter) {
        final DefaultHttpClient httpClient = new DefaultHttpClient();
        final HttpPost httpGet = new HttpPost(url);
        String eResponse = "";
        try {
            final List<NameValuePair> nameValuePairs = new ArrayList<>(10);
            nameValuePairs.add(new BasicNameValuePair("user_id", userId));
            nameValuePairs.add(new BasicNameValuePair("type", type));
            // counter is added last, so the encoded body reads user_id=…&type=…&counter=… in that
            // order.
            nameValuePairs.add(new BasicNameValuePair("counter", counter + ""));

            try {
                httpGet.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            } catch (final UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            final HttpResponse response = httpClient.execute(httpGet);
            final InputStream is = response.getEntity().getContent();
            final BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            String line = null;
            while ((line = reader.readLine()) != null) {
                eResponse += line;
            }
            reader.close();
            if (eResponse.equalsIgnoreCase("")) {

            }

        } catch (final ClientProtocolException e) {
        } catch (final IOException e) {
            e.getMessage();
        } finally {
            PopupHelper.closeClient(httpClient);
        }
        return eResponse;
    }


    /**
     * Posts fourteen profile fields, including the image fields profile_base and profile_image and
     * the location as lat and long. The body is encoded as UTF-8, while methods that pass no
     * charset use the library's default.
     */
    public String updateUserProfile(String url, String user_fname, String user_lname, String user_name, String user_DOB, String user_email, String user_contact, String user_address, String user_gender, String hide_info, String profileBase, String profileImage, String userId, double lat, double longitude) {
        final DefaultHttpClient httpClient = new DefaultHttpClient();
        final HttpPost httpGet = new HttpPost(url);
        String eResponse = "";
        try {
            final List<NameValuePair> nameValuePairs = new ArrayList<>(10);
            nameValuePairs.add(new BasicNameValuePair("profile_base", "" + profileBase));
            nameValuePairs.add(new BasicNameValuePair("profile_image", "" + profileImage));
            nameValuePairs.add(new BasicNameValuePair("user_id", "" + userId));
            nameValuePairs.add(new BasicNameValuePair("user_fname", "" + user_fname));
            nameValuePairs.add(new BasicNameValuePair("user_lname", "" + user_lname));
            nameValuePairs.add(new BasicNameValuePair("user_name", "" + user_name));
            nameValuePairs.add(new BasicNameValuePair("user_DOB", "" + user_DOB));
            nameValuePairs.add(new BasicNameValuePair("user_email", "" + user_email));
            nameValuePairs.add(new BasicNameValuePair("user_contact", "" + user_contact));
            nameValuePairs.add(new BasicNameValuePair("user_address", "" + user_address));
            // Doubles are rendered by string concatenation, so 12.5 becomes "12.5" and 0.0001
            // becomes "1.0E-4". Longitude is sent under "long" and added before "lat".
            nameValuePairs.add(new BasicNameValuePair("long", "" + longitude));
            nameValuePairs.add(new BasicNameValuePair("lat", "" + lat));
            // hide_info and user_gender are sent exactly as given. Null values arrive as the text
            // "null" because of the "" prefix.
            nameValuePairs.add(new BasicNameValuePair("hide_info", "" + hide_info));
            nameValuePairs.add(new BasicNameValuePair("user_gender", "" + user_gender));
            try {
                // Passing "UTF-8" keeps non-ASCII names and addresses intact in the encoded body.
                httpGet.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            } catch (final UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            final HttpResponse response = httpClient.execute(httpGet);
            final InputStream is = response.getEntity().getContent();
            final BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            String line = null;
            while ((line = reader.readLine()) != null) {
                eResponse += line;
            }
            reader.close();
            if (eResponse.equalsIgnoreCase("")) {

            }

        } catch (final ClientProtocolException e) {
        } catch (final IOException e) {
            e.getMessage();
        } finally {
            PopupHelper.closeClient(httpClient);
        }
        return eResponse;
    }

    /**
     * Posts twenty-one company and profile fields, covering service, signature, image, contact and
     * location values, encoded as UTF-8. It returns the joined reply, or "" or partial text when a
     * protocol or I/O failure is caught.
     */
    public String updateCompanyProfile(String url, String companyname, String userFName, String userLName, String userName, String userDOB, String user_email, String userwebsite, String userbio, String usercontact, String user_address, String user_type, String userId, String userProfile, String profileBase, String signFile, String signBase, String service_id, String service_price, String top_service, double lat, double longitude) {
        final DefaultHttpClient httpClient = new DefaultHttpClient();
        final HttpPost httpGet = new HttpPost(url);
        String eResponse = "";
        try {
            final List<NameValuePair> nameValuePairs = new ArrayList<>(10);
            // Keys are sent exactly as written, mixing snake_case and camelCase (service_id,
            // userFName), so a key cannot be renamed without changing the request.
            nameValuePairs.add(new BasicNameValuePair("service_id", "" + service_id));
            nameValuePairs.add(new BasicNameValuePair("top_service", "" + top_service));
            nameValuePairs.add(new BasicNameValuePair("service_price", "" + service_price));
            nameValuePairs.add(new BasicNameValuePair("user_profile", "" + userProfile));
            nameValuePairs.add(new BasicNameValuePair("profile_base", "" + profileBase));
            nameValuePairs.add(new BasicNameValuePair("sign_file", "" + signFile));
            nameValuePairs.add(new BasicNameValuePair("sign_base", "" + signBase));
            nameValuePairs.add(new BasicNameValuePair("user_type", "" + user_type));
            nameValuePairs.add(new BasicNameValuePair("user_id", "" + userId));
            nameValuePairs.add(new BasicNameValuePair("companyname", "" + companyname));
            nameValuePairs.add(new BasicNameValuePair("userFName", "" + userFName));
            nameValuePairs.add(new BasicNameValuePair("userLName", "" + userLName));
            nameValuePairs.add(new BasicNameValuePair("userName", "" + userName));
            nameValuePairs.add(new BasicNameValuePair("userDOB", "" + userDOB));
            nameValuePairs.add(new BasicNameValuePair("user_email", "" + user_email));
            nameValuePairs.add(new BasicNameValuePair("userwebsite", "" + userwebsite));
            nameValuePairs.add(new BasicNameValuePair("userbio", "" + userbio));
            nameValuePairs.add(new BasicNameValuePair("usercontact", "" + usercontact));
            nameValuePairs.add(new BasicNameValuePair("user_address", "" + user_address));
            // Unlike updateUserProfile, lat is added before long here. Both use Double.toString
            // formatting.
            nameValuePairs.add(new BasicNameValuePair("lat", "" + lat));
            nameValuePairs.add(new BasicNameValuePair("long", "" + longitude));
            try {
                httpGet.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            } catch (final UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Blocks until the reply arrives. A protocol or I/O failure skips the read and leaves
            // eResponse as "".
            final HttpResponse response = httpClient.execute(httpGet);
            final InputStream is = response.getEntity().getContent();
            final BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            String line = null;
            while ((line = reader.readLine()) != null) {
                eResponse += line;
            }
            reader.close();
            if (eResponse.equalsIgnoreCase("")) {

            }

        } catch (final ClientProtocolException e) {
        } catch (final IOException e) {
            e.getMessage();
        }
        return eResponse;

    }

    /**
     * Posts one album image again with its tags, notes and tag positions, as Edit_Album_Image
     * saves it. Returns the reply text, or "" when the request fails.
     */
    public String updateAlbum(String url, String albumId, String imageName, String imageBase, String imageTags, String imageNotes, String imageX, String imageY, int imageHeight, int imageWidth, String imageType) {
        final DefaultHttpClient httpClient = new DefaultHttpClient();
        final HttpPost httpPost = new HttpPost(url);
        String eResponse = "";
        try {
            final List<NameValuePair> nameValuePairs = new ArrayList<>(10);
            // Every value is prefixed with "", so a null String becomes "null" and the ints become
            // decimal text, for example 640 becomes "640".
            nameValuePairs.add(new BasicNameValuePair("album_id", "" + albumId));
            nameValuePairs.add(new BasicNameValuePair("image_name", "" + imageName));
            nameValuePairs.add(new BasicNameValuePair("image_base", "" + imageBase));
            nameValuePairs.add(new BasicNameValuePair("image_tags", "" + imageTags));
            nameValuePairs.add(new BasicNameValuePair("image_notes", "" + imageNotes));
            // Tag positions arrive already as strings and are forwarded unchanged under
            // image_x_axis and image_y_axis.
            nameValuePairs.add(new BasicNameValuePair("image_x_axis", "" + imageX));
            nameValuePairs.add(new BasicNameValuePair("image_y_axis", "" + imageY));
            nameValuePairs.add(new BasicNameValuePair("image_height", "" + imageHeight));
            nameValuePairs.add(new BasicNameValuePair("image_width", "" + imageWidth));
            nameValuePairs.add(new BasicNameValuePair("image_type", "" + imageType));
            // Not wrapped separately, so an encoding failure falls into the IOException catch
            // below and the request is skipped.
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            final HttpResponse response = httpClient.execute(httpPost);
            // The reply is decoded as UTF-8 whatever charset the server declares.
            final BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                eResponse += line;
            }
            reader.close();
        } catch (final IOException e) {
            // Only IOException is caught, so runtime exceptions propagate to the caller after the
            // finally block closes the client.
            e.getMessage();
        } finally {
            PopupHelper.closeClient(httpClient);
        }
        return eResponse;
    }

    /**
     * Posts an empty form body like postRequest, but catches every Exception. A reply without an
     * entity, whose getContent call throws NullPointerException, therefore yields "" instead of an
     * exception.
     */
    public String postEmptyRequest(String url) {
        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpPost httpGet = new HttpPost(url);
        String eResponse="";
        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(10);
            try{
                httpGet.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            HttpResponse response = httpClient.execute(httpGet);
            InputStream is = response.getEntity().getContent();
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            String line = null;
            while ((line = reader.readLine()) != null) {
                eResponse += line;
            }
            reader.close();
            // Returns from inside try. The finally block still closes the client before the value
            // leaves the method.
            return eResponse;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            PopupHelper.closeClient(httpClient);
        }
        return eResponse;
    }

    /**
     * Posts user_id, user_type and counter, with counter as decimal text. Failures give "" or
     * partial text as in postRequest.
     */
    public String fetchByTypeAndCounter(String url, String user_id, String user_type, int counter) {
        final DefaultHttpClient httpClient = new DefaultHttpClient();
        final HttpPost httpGet = new HttpPost(url);
        String eResponse = "";
        try {
            final List<NameValuePair> nameValuePairs = new ArrayList<>(10);
            nameValuePairs.add(new BasicNameValuePair("user_id", user_id));
            // The key here is "user_type", while fetchByType sends "type". Each endpoint receives
            // only the key its method adds.
            nameValuePairs.add(new BasicNameValuePair("user_type", user_type));
            nameValuePairs.add(new BasicNameValuePair("counter", counter + ""));
            try {
                httpGet.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            } catch (final UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            final HttpResponse response = httpClient.execute(httpGet);
            final InputStream is = response.getEntity().getContent();
            final BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            String line = null;
            while ((line = reader.readLine()) != null) {
                eResponse += line;
            }
            reader.close();
            if (eResponse.equalsIgnoreCase("")) {

            }

        } catch (final ClientProtocolException e) {
        } catch (final IOException e) {
            e.getMessage();
        } finally {
            // Releases the client on both the success and the failure path.
            PopupHelper.closeClient(httpClient);
        }
        return eResponse;
    }
}
