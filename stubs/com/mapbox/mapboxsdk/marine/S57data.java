// Stand-in for the marine chart renderer's S57data (not served here): the S-57 object and attribute
// catalogue read from CSV tables in the given directory (s57objectclasses.csv: Code,ObjectClass,Acronym,...;
// s57attributes.csv: Code,Attribute,Acronym,Attributetype,Class; s57expectedinput.csv: Code,ID,Meaning).
// Missing tables leave the catalogue empty; unknown names then come back as given.
package com.mapbox.mapboxsdk.marine;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class S57data {

    private final Map<String, String> objectNames = new HashMap<>();
    private final Map<String, String> attributeNames = new HashMap<>();
    private final Map<String, String> attributeTypes = new HashMap<>();
    private final Map<String, String> attributeCodes = new HashMap<>();
    // attribute code -> (value id -> meaning)
    private final Map<String, Map<String, String>> expectedInput = new HashMap<>();

    public S57data(String path) {
        for (String[] row : read(new File(path, "s57objectclasses.csv"))) {
            if (row.length >= 3) objectNames.put(row[2], row[1]);
        }
        for (String[] row : read(new File(path, "s57attributes.csv"))) {
            if (row.length >= 3) {
                attributeNames.put(row[2], row[1]);
                attributeCodes.put(row[2], row[0]);
                if (row.length >= 4) attributeTypes.put(row[2], row[3]);
            }
        }
        for (String[] row : read(new File(path, "s57expectedinput.csv"))) {
            if (row.length >= 3) {
                Map<String, String> values = expectedInput.get(row[0]);
                if (values == null) {
                    values = new HashMap<>();
                    expectedInput.put(row[0], values);
                }
                values.put(row[1], row[2]);
            }
        }
    }

    public String getObjectAcronymMeaning(String acronym) {
        String name = objectNames.get(acronym);
        return name != null ? name : acronym;
    }

    public boolean hasAttribute(String acronym) {
        return attributeNames.containsKey(acronym);
    }

    public String getAttributeName(String acronym) {
        String name = attributeNames.get(acronym);
        return name != null ? name : acronym;
    }

    /** Enumerated and list values ("1,3") are turned into their meanings; others come back as given. */
    public String getAttributeMeaning(String acronym, String value) {
        if (value == null) return null;
        Map<String, String> values = expectedInput.get(attributeCodes.get(acronym));
        if (values == null) return value;
        StringBuilder sb = new StringBuilder();
        for (String id : value.split(",")) {
            String meaning = values.get(id.trim());
            if (sb.length() > 0) sb.append(',');
            sb.append(meaning != null ? meaning : id.trim());
        }
        return sb.toString();
    }

    private static List<String[]> read(File file) {
        List<String[]> rows = new ArrayList<>();
        if (!file.isFile()) return rows;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line = reader.readLine(); // header
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) rows.add(parse(line));
            }
        } catch (IOException e) {
            rows.clear();
        }
        return rows;
    }

    private static String[] parse(String line) {
        List<String> cells = new ArrayList<>();
        StringBuilder cell = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c == '"') {
                if (quoted && i + 1 < line.length() && line.charAt(i + 1) == '"') {
                    cell.append('"');
                    i++;
                } else {
                    quoted = !quoted;
                }
            } else if (c == ',' && !quoted) {
                cells.add(cell.toString());
                cell.setLength(0);
            } else {
                cell.append(c);
            }
        }
        cells.add(cell.toString());
        return cells.toArray(new String[0]);
    }
}
