// Stand-in for AMap's AMap: keeps the markers and the camera of a MapView; not the SDK.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    private final MapView view;
    final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10f, 0f, 0f);

    AMap(MapView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        // Zoom is not clamped here, while the AMap SDK keeps it within the map's minimum and
        // maximum levels.
        camera = update.position != null ? update.position
                : new CameraPosition(camera.target, camera.zoom + update.zoomBy, camera.tilt, camera.bearing);
        view.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }
}
