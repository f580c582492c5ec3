/*
 * Picks a video URL from a JSON object of per-format links by trying keys in a quality-dependent
 * order and returning the first non-empty value, or an empty string if there is none. Both public
 * methods first rewrite the static sequence, which all callers share; getHLSUrl reads only the hls
 * key.
 */
package com.cybelio.metoo.helper;

import org.json.JSONObject;

public class VKVideoQualityUtil {
    private static String[] sequence = new String[]{"mp4_240", "mp4_360", "mp4_480", "mp4_720", "mp4_1080", "live", "postlive", "live_mp4", "postlive_mp4"};
    private static String[] HLSsequence = {"hls"};

    // 0 = low, 1 = medium, anything else = high
    private static void setVideoQuality(int quality) {
        switch (quality) {
            case 0:
                sequence = new String[]{"mp4_240", "mp4_360", "mp4_480", "mp4_720", "mp4_1080", "live", "postlive", "live_mp4", "postlive_mp4"};
                break;
            case 1:
                sequence = new String[]{"mp4_480", "mp4_360", "mp4_240", "mp4_720", "mp4_1080", "live", "postlive", "live_mp4", "postlive_mp4"};
                break;
            default:
                // The high order ends with the lowest resolution, so any mp4 key yields a URL.
                sequence = new String[]{"mp4_720", "mp4_1080", "live", "postlive", "live_mp4", "postlive_mp4", "mp4_480", "mp4_360", "mp4_240"};
                break;
        }
    }

    public static String getUrl(JSONObject jsonObject, int quality) {
        setVideoQuality(quality);

        String url = "";
        // optString returns an empty string for a missing key, so absent formats are skipped; for
        // example, quality 1 with only mp4_360 and mp4_720 present returns the mp4_360 link.
        for (String s : sequence) {
            url = jsonObject.optString(s);
            if (url.length() > 0) {
                break;
            }
        }

        return url;
    }

    public static String getHLSUrl(JSONObject jsonObject, int quality) {
        setVideoQuality(quality);

        String url = "";
        for (String s : HLSsequence) {
            url = jsonObject.optString(s);
            if (url.length() > 0) {
                break;
            }
        }
        return url;
    }
}
