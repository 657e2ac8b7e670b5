// Stand-in for the InMobi SDK's EthnicityType, with the one constant this app uses.
package com.inmobi.androidsdk;

public enum EthnicityType {
	Eth_None
}
