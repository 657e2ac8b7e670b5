// Stand-in for the InMobi SDK's GenderType, with the one constant this app uses.
package com.inmobi.androidsdk;

public enum GenderType {
	G_M
}
