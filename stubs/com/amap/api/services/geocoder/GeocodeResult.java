// Stand-in for AMap search SDK (needs the AMap web service): forward-geocode answer (never produced here).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
