/*
 * Activity that shows markers on a Google map. onCreate picks a layout by API level and requests
 * the map asynchronously. onMapReady stores the map, enables the location layer when permission is
 * already granted, and adds one marker per SMMapMarker in the message data.
 * onRequestPermissionsResult later toggles the location layer on the stored map.
 */
package com.melvarel.sdk;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * A map Activity built with Google Maps.
 */
public class SMMapActivity extends MainActivity implements OnMapReadyCallback {
	GoogleMap map;

	void setLayout(Bundle savedInstanceState, int layoutId) {
		super.initialize(savedInstanceState, layoutId);
	}

	MapFragment getMapFragment() {
		MapFragment obj;
		obj = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
		return obj;
	}

	PermissionManager createPermissionManager() {
		PermissionManager obj;
		obj = new PermissionManager(this);
		return obj;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		int layoutId;

		// API level 23 is where runtime permissions begin, so newer devices get their own layout.
		if (DeviceManager.getSdkVersion() >= 23)
			layoutId = R.layout.activity_map;
		else
			layoutId = R.layout.activity_map_old;

		setLayout(savedInstanceState, layoutId);

		getMapFragment().getMapAsync(this);
	}

	@Override
	public void onMapReady(GoogleMap map) {
		String permissions[] = new String[] { "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION" };
		PermissionManager pm = createPermissionManager();

		this.map = map;

		// When this returns false the location layer stays off until onRequestPermissionsResult
		// reports a grant.
		if (pm.checkPermissions(findViewById(R.id.map), R.string.sm_permission_explanation_location, permissions,
				getResources().getInteger(R.integer.sm_permission_request_location)))
			this.map.setMyLocationEnabled(true);

		this.map.getUiSettings().setZoomControlsEnabled(true);

		if (super.message != null) {
			Object obj = super.message.data;

			if (obj != null) {
				// String data carries no markers; any other data is cast to an SMMapMarker array.
				if (!obj.getClass().equals(String.class)) {
					SMMapMarker[] markers = (SMMapMarker[]) super.message.data;
					LatLngBounds.Builder builder = new LatLngBounds.Builder();

					for (SMMapMarker marker : markers) {
						LatLng loc = new LatLng(marker.latitude, marker.longitude);

						builder.include(loc);
						// Add a marker to the map
						this.map.addMarker(new MarkerOptions().title(marker.title).snippet(marker.description).position(loc));
					}
				}
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// The Up button closes the activity; other items go through handleMenuItem and then
		// processOptionsItem.
		if (id == android.R.id.home) {
			finish();
			return true;
		}

		handleMenuItem(id);

		return processOptionsItem(item);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// The request code must match the one passed to checkPermissions; a grant of either coarse
		// or fine location enables the layer.
		if (requestCode == getResources().getInteger(R.integer.sm_permission_request_location) && grantResults.length > 0
				&& (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[1] == PackageManager.PERMISSION_GRANTED))
			map.setMyLocationEnabled(true);
		else
			map.setMyLocationEnabled(false);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu, R.menu.menu_map);
	}
}
