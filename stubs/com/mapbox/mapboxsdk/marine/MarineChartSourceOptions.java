// Stand-in for the marine chart renderer's MarineChartSourceOptions (not served here): records the
// file paths of the chart's fonts, sprite, style, world map and chart databases.
package com.mapbox.mapboxsdk.marine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MarineChartSourceOptions {

    private String fontPath;
    private String spritePath;
    private String stylePath;
    private String worldMapPath;
    private final List<String> databasePaths = new ArrayList<>();

    public MarineChartSourceOptions withFontPath(String fontPath) {
        this.fontPath = fontPath;
        return this;
    }

    public MarineChartSourceOptions withSpritePath(String spritePath) {
        this.spritePath = spritePath;
        return this;
    }

    public MarineChartSourceOptions withStylePath(String stylePath) {
        this.stylePath = stylePath;
        return this;
    }

    public MarineChartSourceOptions withWorldMapPath(String worldMapPath) {
        this.worldMapPath = worldMapPath;
        return this;
    }

    public MarineChartSourceOptions withDatabasePaths(List<String> databasePaths) {
        this.databasePaths.clear();
        if (databasePaths != null) {
            this.databasePaths.addAll(databasePaths);
        }
        return this;
    }

    public String getFontPath() {
        return fontPath;
    }

    public String getSpritePath() {
        return spritePath;
    }

    public String getStylePath() {
        return stylePath;
    }

    public String getWorldMapPath() {
        return worldMapPath;
    }

    public List<String> getDatabasePaths() {
        return Collections.unmodifiableList(databasePaths);
    }
}
