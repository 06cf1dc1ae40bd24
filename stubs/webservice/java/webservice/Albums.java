package webservice;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Albums, the posted picture sets: "imageupload" makes an album, "imageupdate" adds one picture
 * (up to eight, one per image_type such as "Front"), "editalbum" replaces a picture with its tags,
 * notes and tag positions, "deleteimage" removes one. An album is a JSONObject with album_id,
 * from_user_id, to_user_id, post_caption, post_note, category, post_status and "images"; a picture
 * keeps the fields the app sends (image_name, image_base, image_type, image_tags, image_notes,
 * image_x_axis, image_y_axis, image_height, image_size or image_width; tags, notes and positions
 * comma-joined, one of each per tag), its album_id, and the name that its picture is served under
 * (image_file, see Pictures).
 */
final class Albums {

    private Albums() {
    }

    static void register(WebService ws) {
        Store store = ws.store;

        ws.on("imageupload", p -> {
            String from = p.getOrDefault("from_user_id", "");
            if (store.userById(from) == null) {
                return WebService.failure("Please log in to post");
            }
            String to = p.getOrDefault("to_user_id", "");
            JSONObject album = new JSONObject()
                    .put("album_id", store.newId())
                    .put("from_user_id", from)
                    .put("to_user_id", to.isEmpty() ? from : to)
                    .put("post_caption", p.getOrDefault("post_caption", ""))
                    .put("post_note", p.getOrDefault("post_note", ""))
                    .put("category", p.getOrDefault("category", ""))
                    .put("post_status", p.getOrDefault("post_status", ""))
                    // the day it was made, as the lists show it
                    .put("date", java.time.LocalDate.now().toString())
                    .put("images", new JSONArray());
            store.albums.add(album);
            return WebService.success("Album created").put("album_id", album.getString("album_id"));
        });

        ws.on("imageupdate", p -> {
            JSONObject album = store.albumById(p.getOrDefault("album_id", ""));
            if (album == null) {
                return WebService.failure("No such album");
            }
            JSONArray images = album.getJSONArray("images");
            if (images.length() >= 8) {
                return WebService.failure("An album holds eight pictures");
            }
            images.put(picture(store, p, new JSONObject().put("album_id", album.getString("album_id"))));
            return WebService.success("Picture uploaded");
        });

        ws.on("editalbum", p -> {
            JSONObject album = store.albumById(p.getOrDefault("album_id", ""));
            int index = album == null ? -1 : indexOfType(album, p.getOrDefault("image_type", ""));
            if (index < 0) {
                return WebService.failure("No such picture in the album");
            }
            JSONArray images = album.getJSONArray("images");
            images.put(index, picture(store, p, images.getJSONObject(index)));
            return WebService.success("Album updated");
        });

        ws.on("deleteimage", p -> {
            JSONObject album = store.albumById(p.getOrDefault("album_id", ""));
            String user = p.getOrDefault("user_id", "");
            if (album == null || !(album.getString("from_user_id").equals(user) || album.getString("to_user_id").equals(user))) {
                return WebService.failure("You can delete only pictures of albums sent by you or to you");
            }
            int index = indexOfType(album, p.getOrDefault("image_type", ""));
            if (index < 0) {
                return WebService.failure("No such picture in the album");
            }
            album.getJSONArray("images").remove(index);
            return WebService.success("Picture deleted");
        });
    }

    /**
     * The picture with the fields sent; an edit that sends no new picture (empty image_base) keeps
     * the stored one. It is also kept under the names that the album screens read: image_xaxis,
     * image_yaxis, image_width (the upload sends the width as image_size) and album_id.
     */
    private static JSONObject picture(Store store, java.util.Map<String, String> p, JSONObject picture) throws org.json.JSONException {
        boolean newPicture = !p.getOrDefault("image_base", "").isEmpty();
        for (String key : p.keySet()) {
            if (key.startsWith("image_") && (newPicture || !picture.has(key) || !(key.equals("image_base") || key.equals("image_name")))) {
                picture.put(key, p.get(key));
            }
        }
        if (newPicture) {
            Pictures.keep(store, picture, "image_file", p.get("image_base"), picture.optString("image_name"));
        }
        picture.put("image_xaxis", picture.optString("image_x_axis"));
        picture.put("image_yaxis", picture.optString("image_y_axis"));
        picture.put("image_width", picture.optString("image_width", picture.optString("image_size")));
        return picture;
    }

    private static int indexOfType(JSONObject album, String type) throws org.json.JSONException {
        JSONArray images = album.getJSONArray("images");
        for (int i = 0; i < images.length(); i++) {
            if (images.getJSONObject(i).optString("image_type").equals(type)) {
                return i;
            }
        }
        return -1;
    }
}
