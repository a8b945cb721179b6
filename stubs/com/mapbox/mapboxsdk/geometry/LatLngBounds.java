// Stand-in for the map renderer's LatLngBounds (not served here): a north/east/south/west box.
package com.mapbox.mapboxsdk.geometry;

import java.util.ArrayList;
import java.util.List;

public class LatLngBounds {

    public final double latitudeNorth;
    public final double latitudeSouth;
    public final double longitudeEast;
    public final double longitudeWest;

    LatLngBounds(double northLatitude, double eastLongitude, double southLatitude, double westLongitude) {
        this.latitudeNorth = northLatitude;
        this.longitudeEast = eastLongitude;
        this.latitudeSouth = southLatitude;
        this.longitudeWest = westLongitude;
    }

    public static LatLngBounds from(double latNorth, double lonEast, double latSouth, double lonWest) {
        // Only a north below the south is rejected here. The Mapbox SDK's from also rejects NaN or
        // out-of-range latitudes and NaN or infinite longitudes.
        if (latNorth < latSouth) {
            throw new IllegalArgumentException("latNorth cannot be less than latSouth");
        }
        return new LatLngBounds(latNorth, lonEast, latSouth, lonWest);
    }

    public double getLatNorth() {
        return latitudeNorth;
    }

    public double getLatSouth() {
        return latitudeSouth;
    }

    public double getLonEast() {
        return longitudeEast;
    }

    public double getLonWest() {
        return longitudeWest;
    }

    public LatLng getNorthEast() {
        return new LatLng(latitudeNorth, longitudeEast);
    }

    public LatLng getSouthWest() {
        return new LatLng(latitudeSouth, longitudeWest);
    }

    public LatLng getNorthWest() {
        return new LatLng(latitudeNorth, longitudeWest);
    }

    public LatLng getSouthEast() {
        return new LatLng(latitudeSouth, longitudeEast);
    }

    public LatLng getCenter() {
        double lon = longitudeWest <= longitudeEast
                ? (longitudeEast + longitudeWest) / 2
                : (longitudeEast + longitudeWest + 360) / 2;
        return new LatLng((latitudeNorth + latitudeSouth) / 2, lon);
    }

    public double getLatitudeSpan() {
        return Math.abs(latitudeNorth - latitudeSouth);
    }

    public double getLongitudeSpan() {
        double span = longitudeEast - longitudeWest;
        return span >= 0 ? span : span + 360;
    }

    public boolean contains(LatLng latLng) {
        double lat = latLng.getLatitude();
        double lon = latLng.getLongitude();
        if (lat > latitudeNorth || lat < latitudeSouth) {
            return false;
        }
        if (longitudeWest <= longitudeEast) {
            return lon >= longitudeWest && lon <= longitudeEast;
        }
        return lon >= longitudeWest || lon <= longitudeEast;
    }

    public List<LatLng> toLatLngs() {
        List<LatLng> list = new ArrayList<>();
        list.add(getNorthEast());
        list.add(getSouthWest());
        return list;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LatLngBounds)) return false;
        LatLngBounds b = (LatLngBounds) o;
        return latitudeNorth == b.latitudeNorth && latitudeSouth == b.latitudeSouth
                && longitudeEast == b.longitudeEast && longitudeWest == b.longitudeWest;
    }

    @Override
    public int hashCode() {
        return (int) ((latitudeNorth + 90) + ((latitudeSouth + 90) * 1000)
                + ((longitudeEast + 180) * 1000000) + ((longitudeWest + 180) * 1000000000));
    }

    @Override
    public String toString() {
        return "N:" + latitudeNorth + "; E:" + longitudeEast + "; S:" + latitudeSouth + "; W:" + longitudeWest;
    }

    public static final class Builder {
        private final List<LatLng> latLngList = new ArrayList<>();

        public Builder() {
        }

        public Builder include(LatLng latLng) {
            latLngList.add(latLng);
            return this;
        }

        public Builder includes(List<LatLng> latLngs) {
            latLngList.addAll(latLngs);
            return this;
        }

        public LatLngBounds build() {
            if (latLngList.size() < 2) {
                // The Mapbox SDK throws InvalidLatLngBoundsException for fewer than two points,
                // not IllegalStateException.
                throw new IllegalStateException("Cannot create a LatLngBounds from less than 2 points");
            }
            double n = -90, s = 90, e = -180, w = 180;
            for (LatLng p : latLngList) {
                n = Math.max(n, p.getLatitude());
                s = Math.min(s, p.getLatitude());
                e = Math.max(e, p.getLongitude());
                w = Math.min(w, p.getLongitude());
            }
            return new LatLngBounds(n, e, s, w);
        }
    }
}
