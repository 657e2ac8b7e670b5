// Stand-in for the InMobi SDK's delegate interface: the targeting answers an app gives the ad renderer.
package com.inmobi.androidsdk;

import android.location.Location;

import java.util.Date;

public interface InMobiAdDelegate {
	String interests();
	int age();
	EthnicityType ethnicity();
	EducationType education();
	int income();
	String searchString();
	String keywords();
	GenderType gender();
	Date dateOfBirth();
	String areaCode();
	String postalCode();
	boolean testMode();
	String siteId();
	boolean isLocationInquiryAllowed();
	Location currentLocation();
	boolean isPublisherProvidingLocation();
}
