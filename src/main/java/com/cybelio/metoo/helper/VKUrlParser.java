package com.cybelio.metoo.helper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VKUrlParser {

    private String text;
    /**
     * Resolutions in the order findUrl tries them; the default is the same low-first order as
     * setVideoQuality(0).
     */
    private String[] sequence = {"240", "360", "480", "720", "1080"};

    /**
     * Stays 0 until checkAvailabilityVideo first finds no URL.
     */
    private int unavailabilityCode = 0;

    public VKUrlParser(String text) {
        this.text = text;
    }

    /**
     * Set Video Quality Priority (0 = low, 2 = high, anything else = medium)
     * @param quality : int
     */
    public void setVideoQuality(int quality) {
        switch (quality) {
            case 0:
                sequence = new String[]{"240", "360", "480", "720", "1080"};
                break;
            case 2:
                sequence = new String[]{"1080", "720", "480", "360", "240"};
                break;
            default:
                // Medium tries 480 down to 240 before any higher resolution.
                sequence = new String[]{"480", "360", "240", "720", "1080"};
                break;
        }
    }

    /**
     * Find Url for playing.
     * @return Url string
     */
    public String findUrl() {
        String link = "";
        Matcher matcher;
        // The first resolution in sequence with any match wins; later ones are not tried.
        for (String s : sequence) {
            final Pattern regex = Pattern.compile(getPattern(s));
            matcher = regex.matcher(text);
            if (matcher.find()) {
                link = text.substring(matcher.start() + 1, matcher.end() - 1).replaceAll("\\\\", "");
                break;
            }
        }
        return link;
    }

    public Boolean findAdultContent() {
        boolean adultContent = false;
        final Pattern regex = Pattern.compile("для взрослых");
        Matcher matcher = regex.matcher(text);
        if (matcher.find()) {
            adultContent = true;
        }
        return adultContent;
    }

    public Boolean findCopyrightClaim() {
        boolean copyrightClaim = false;
        final Pattern regex = Pattern.compile("авторские права|изъята из публичного доступа в связи с обращением правообладателя");
        Matcher matcher = regex.matcher(text);
        if (matcher.find()) {
            copyrightClaim = true;
        }
        return copyrightClaim;
    }

    // Unavailability codes: 1 = adult content, 2 = copyright claim, 9 = unknown reason
    public boolean checkAvailabilityVideo() {
        if (findUrl().length() == 0) {
            if (findAdultContent()) {
                unavailabilityCode = 1;
                return false;
            }
            if (findCopyrightClaim()) {
                unavailabilityCode = 2;
                return false;
            }
            unavailabilityCode = 9;
            return false;
        }
        return true;
    }

    public int getUnavailabilityCode() {
        return unavailabilityCode;
    }

    private String getPattern(String resolution) {
        // Each pattern captures a quoted URL ending in .digits.mp4 plus optional query text; the
        // brackets are character classes, so [720]+ accepts any run of the digits 7, 2 and 0.
        String s = "(\"[a-z/.:0-9-\\\\]*\\.[240|360]+\\.mp4[a-zA-Z/.:0-9-=\\\\_\\?]*\")";
        switch (resolution) {
            case "240":
                s = "(\"[a-z/.:0-9-\\\\]*\\.[240]+\\.mp4[a-zA-Z/.:0-9-=\\\\_\\?]*\")";
                break;
            case "360":
                s = "(\"[a-z/.:0-9-\\\\]*\\.[360]+\\.mp4[a-zA-Z/.:0-9-=\\\\_\\?]*\")";
                break;
            case "480":
                s = "(\"[a-z/.:0-9-\\\\]*\\.[480]+\\.mp4[a-zA-Z/.:0-9-=\\\\_\\?]*\")";
                break;
            case "720":
                s = "(\"[a-z/.:0-9-\\\\]*\\.[720]+\\.mp4[a-zA-Z/.:0-9-=\\\\_\\?]*\")";
                break;
            case "1080":
                s = "(\"[a-z/.:0-9-\\\\]*\\.[1080]+\\.mp4[a-zA-Z/.:0-9-=\\\\_\\?]*\")";
                break;
        }
        return s;
    }
}
