// Stand-in for the InMobi SDK's EducationType, with the one constant this app uses.
package com.inmobi.androidsdk;

public enum EducationType {
	Edu_None
}
