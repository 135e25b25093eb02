// Stand-in for JD Kepler SDK (not served): extra parameters attached to an opened page.
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
