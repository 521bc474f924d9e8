/*
 * Reads a configuration JSON object once from a stream and answers slash-separated path lookups
 * against it, falling back to the caller's default on any miss or error.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfigSource implements ConfigSource {
   public final JSONObject json;

   public JsonConfigSource(InputStream in) {
      this.json = this.parseJson(in);
   }

   @Override
   public String getString(String path, String def) {
      if (path.endsWith("/")) {
         return def;
      } else {
         // Index 0 is skipped, so paths start with a slash. "/server/port" splits to ["",
         // "server", "port"] and reads json.server.port as text. A path with no slash, such as
         // "port", returns def because the loop never reaches a last segment.
         String[] parts = path.split("/");

         try {
            JSONObject item = this.json;

            for(int i = 1; i < parts.length; ++i) {
               if (i == parts.length - 1) {
                  return item.get(parts[i]).toString();
               }

               // Each middle segment must name a nested object; a missing key or a value that is
               // not an object throws JSONException, which ends in def.
               item = item.getJSONObject(parts[i]);
            }
         } catch (JSONException e) {
            String msg = "JSONException when reading 'path': " + path;
         }

         return def;
      }
   }

   public final JSONObject parseJson(InputStream in) {
      if (in != null) {
         try {
            return new JSONObject(StreamUtils.readString(in, "UTF-8"));
         } catch (IOException | JSONException e) {
            System.err.println("Failed to read JSON config, using defaults: " + e);
         }
      }

      // A null stream, an I/O error or bad JSON all leave an empty object, so later lookups return
      // their defaults.
      return new JSONObject();
   }
}
