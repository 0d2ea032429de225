package na;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.f_2;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * Stand-in for the remote config client (obfuscated name; FirebaseRemoteConfig is its named face and
 * c() gives that one instance). There is no server: the values are the defaults read from the XML
 * resource, and a fetch completes at once with them.
 */
public class a_2 {
    private final Map<String, String> values = new HashMap<>();
    private long fetchTimeMillis = -1;

    /** The one instance. */
    public static a_2 c() {
        return FirebaseRemoteConfig.getInstance();
    }

    /** Fetches and activates; nothing is fetched, the defaults stay active. */
    public o6.l_2<Boolean> a() {
        fetchTimeMillis = System.currentTimeMillis();
        return o6.l_2.completed(true);
    }

    /** Whether a fetch has been activated. */
    public boolean b() {
        return fetchTimeMillis >= 0;
    }

    /** The value as a boolean; false when unset. */
    public boolean b(String key) {
        return Boolean.parseBoolean(values.get(key));
    }

    /** The value as a string; "" when unset. */
    public String d(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    /** Info on the last fetch. */
    public f_2 d() {
        return new f_2(fetchTimeMillis, b() ? -1 : 0);
    }

    /** Applies config settings; the stand-in has none to apply. */
    public void f(b_2 settings) {
    }

    /** Reads the defaults: a defaultsMap of entries, each with a key and a value. */
    public void g(int xmlResource) {
        try (XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(xmlResource)) {
            String key = null;
            String tag = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    values.put(key, parser.getText().trim());
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read remote config defaults", e);
        }
    }
}
