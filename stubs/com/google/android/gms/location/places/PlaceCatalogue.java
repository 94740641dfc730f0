// Stands in for the Google Places server's database: reads the places CSV on every request.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class PlaceCatalogue {
    /** A file path; when set, the catalogue is read from it instead of /places.csv on the class path. */
    static final String PROPERTY = "places.catalogue";

    private PlaceCatalogue() {
    }

    /**
     * Columns: id, name, address, lat, lng, types (';'-separated numbers), phone, website,
     * price level, rating. The first line is a header. No field may hold a comma.
     */
    static List<Place> load() throws IOException {
        String path = System.getProperty(PROPERTY);
        InputStream in = path != null && !path.isEmpty()
                ? new FileInputStream(path)
                : PlaceCatalogue.class.getResourceAsStream("/places.csv");
        if (in == null) {
            throw new IOException("places catalogue /places.csv not found on the class path");
        }
        List<Place> places = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            reader.readLine(); // header
            String line;
            int lineNumber = 1;
            while ((line = reader.readLine()) != null) {
                lineNumber++;
                if (line.trim().isEmpty()) {
                    continue;
                }
                places.add(parse(line, lineNumber));
            }
        }
        return places;
    }

    private static Place parse(String line, int lineNumber) throws IOException {
        String[] f = line.split(",", -1);
        if (f.length != 10) {
            throw new IOException("places catalogue line " + lineNumber + ": expected 10 fields, found " + f.length);
        }
        for (int i = 0; i < f.length; i++) {
            f[i] = f[i].trim();
        }
        try {
            List<Integer> types = new ArrayList<>();
            for (String type : f[5].split(";")) {
                if (!type.trim().isEmpty()) {
                    types.add(Integer.parseInt(type.trim()));
                }
            }
            LatLng latLng = new LatLng(Double.parseDouble(f[3]), Double.parseDouble(f[4]));
            return new PlaceData(f[0], f[1], f[2], latLng, types, f[6], f[7],
                    Integer.parseInt(f[8]), Float.parseFloat(f[9]));
        } catch (NumberFormatException e) {
            throw new IOException("places catalogue line " + lineNumber + ": " + e.getMessage(), e);
        }
    }
}
