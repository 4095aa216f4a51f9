/*
 * Parses the bundled country-code JSON with Gson into a new list of Prefix on every call; nothing
 * is cached.
 */
package app.net;

import com.blankj.utilcode.util.Utils;
import com.example.login.R;
import com.example.login.bean.Prefix;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The country calling codes the picker offers, read from res/raw/country_codes.json. */
public class CountryCodeHelper {

    public static List<Prefix> getPrefixes() {
        // Read as UTF-8 through the application context from Utils, so callers need no Context.
        InputStreamReader reader = new InputStreamReader(
                Utils.getApp().getResources().openRawResource(R.raw.country_codes), StandardCharsets.UTF_8);
        return new Gson().fromJson(reader, new TypeToken<List<Prefix>>() {
        }.getType());
    }
}
