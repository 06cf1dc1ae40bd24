/*
 * Parses a JSON string with medium, high and extraHigh entries into three fields; an empty string
 * leaves them null but still valid.
 */
package app.net.request;

import java.io.Serializable;

import org.json.JSONObject;

public class ImageQualityOptions implements Serializable {
    public boolean valid = true;
    public String mediumQuality, extraHighQuality, highQuality;
    public ImageQualityOptions(String str) {
        if(!str.equals("")) {
            try {
                JSONObject json = new JSONObject(str);
                mediumQuality = json.getString("medium");
                extraHighQuality = json.getString("extraHigh");
                highQuality = json.getString("high");
            }catch(Exception e){
                this.valid = false;
            }
        } else {
            this.valid = true;
        }
    }
}
