/*
 * Each public reader passes the text to coordinateGroups, which checks the leading type word and
 * splits out the innermost parenthesised lists. coordinates then turns each list into {x, y}
 * pairs. The readers only wrap those groups in the matching object with the given wkid. toPointWkt
 * goes the other way using Java's default double formatting.
 */
package com.caldalor.architecture.utils.wkt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads WKT geometry text ("POINT (x y)", "LINESTRING (...)", "POLYGON ((...), (...))",
 * "MULTIPOLYGON (((...)), ((...)))") into the JSON geometry objects. An EWKT "SRID=n;" prefix is
 * skipped. Malformed text throws IllegalArgumentException.
 */
public class WKT {

    /**
     * @param wkid spatial reference id recorded on the result; coordinates are not transformed
     */
    public PointObject getPOINTWktToJson(String wkt, int wkid) {
        List<List<Double[]>> groups = coordinateGroups(wkt, "POINT");
        // A point must yield exactly one group holding one pair, so "POINT (1 2, 3 4)" is rejected
        // here.
        if (groups.size() != 1 || groups.get(0).size() != 1) {
            throw new IllegalArgumentException("Not a WKT point: " + wkt);
        }
        Double[] xy = groups.get(0).get(0);
        return new PointObject(xy[0], xy[1], wkid);
    }

    public LineStringObject getLINESTRINGWktToJson(String wkt, int wkid) {
        return new LineStringObject(coordinateGroups(wkt, "LINESTRING"), wkid);
    }

    public PolygonObject getPOLYGONWktToJson(String wkt, int wkid) {
        return new PolygonObject(coordinateGroups(wkt, "POLYGON"), wkid);
    }

    /**
     * The rings of every member polygon are listed in one PolygonObject, in text order.
     */
    public PolygonObject getMULTIPOLYGONWktToJson(String wkt, int wkid) {
        return new PolygonObject(coordinateGroups(wkt, "MULTIPOLYGON"), wkid);
    }

    /** Writes a point back as WKT, e.g. "POINT (121.5 31.2)". */
    public static String toPointWkt(PointObject point) {
        // Double concatenation prints a whole number as 121.0, never as 121.
        return "POINT (" + point.getX() + " " + point.getY() + ")";
    }

    /**
     * Checks the geometry type and returns every innermost parenthesised coordinate list, each
     * as {x, y} pairs. Further ordinates (z, m) are dropped.
     */
    private static List<List<Double[]>> coordinateGroups(String wkt, String type) {
        if (wkt == null) {
            throw new IllegalArgumentException("WKT is null");
        }
        String text = wkt.trim();
        int srid = text.indexOf(';');
        // The prefix is dropped only when the text starts with "SRID=" and contains a ';', and
        // everything up to the first ';' goes with it; e.g. "SRID=7;POINT (1 2)" becomes "POINT (1
        // 2)".
        if (text.toUpperCase(Locale.ROOT).startsWith("SRID=") && srid >= 0) {
            text = text.substring(srid + 1).trim();
        }
        int open = text.indexOf('(');
        if (open < 0) {
            throw new IllegalArgumentException("Not a WKT " + type + ": " + wkt);
        }
        String head = text.substring(0, open).trim().toUpperCase(Locale.ROOT);
        // "POINT Z", "LINESTRING M" etc. keep the type as their first word
        String name = head.split("\\s+")[0];
        // The whole first word must match, so MULTIPOLYGON text passed to the POLYGON reader fails
        // here.
        if (!name.equals(type)) {
            throw new IllegalArgumentException("Not a WKT " + type + ": " + wkt);
        }
        List<List<Double[]>> groups = new ArrayList<>();
        int depth = 0;
        int start = -1;
        // Scans from the first '(' and tracks nesting depth; e.g. "POLYGON ((0 0, 1 0, 1 1, 0 0),
        // (2 2, 3 2, 3 3, 2 2))" gives one group per ring.
        for (int i = open; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '(') {
                depth++;
                // Every '(' resets the group start, so only a list with no '(' inside it, an
                // innermost one, is ever collected.
                start = i + 1;
            } else if (c == ')') {
                // start is -1 once a ')' has closed a group, so the outer closing parentheses add
                // nothing.
                if (start >= 0) {
                    groups.add(coordinates(text.substring(start, i), wkt));
                    start = -1;
                }
                depth--;
                // The loop stops at the ')' that matches the first '(', so any text after the
                // geometry is ignored.
                if (depth == 0) {
                    break;
                }
            }
        }
        // A depth above 0 means a '(' was never closed, e.g. "POINT (1 2".
        if (depth != 0 || groups.isEmpty()) {
            throw new IllegalArgumentException("Unbalanced WKT: " + wkt);
        }
        return groups;
    }

    private static List<Double[]> coordinates(String list, String wkt) {
        List<Double[]> points = new ArrayList<>();
        // Each comma-separated entry needs at least two whitespace-separated numbers: "1 2 3"
        // keeps 1 and 2, while "1" or an empty entry throws.
        for (String pair : list.split(",")) {
            String[] ordinates = pair.trim().split("\\s+");
            if (ordinates.length < 2) {
                throw new IllegalArgumentException("Bad WKT coordinate \"" + pair + "\" in " + wkt);
            }
            try {
                // Double.parseDouble also accepts forms such as "NaN" and "1e3", which pass
                // through as values.
                points.add(new Double[]{Double.parseDouble(ordinates[0]), Double.parseDouble(ordinates[1])});
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("Bad WKT coordinate \"" + pair + "\" in " + wkt, e);
            }
        }
        return points;
    }
}
