package com.dalrotra.mediinfo.commons

/**
 * Ids of the devices whose ad requests are served as test ads.
 */
object Common {
    /**
     * All eight are 32-character hex strings kept as compile-time constants, so each is inlined
     * wherever it is referenced.
     */
    const val testDeviceId = "333422B3F7088CEC57E7E9C24342C760"
    const val testDeviceId2 = "B3EEABB8EE11C2BE770B684D95219ECB"
    const val testDeviceId3 = "7A53ADCD4225028EC1B1BAD903120B58"
    const val testDeviceId4 = "0F990EDB3DFB4DA61846ACE75EA20F85"
    const val testDeviceId5 = "5D54E008B9AF7FC36D10A53EE6501AA6"
    const val testDeviceId6 = "9C65EAA41E40903290FDF36DC8CD9F73"
    const val testDeviceId7 = "24697142776276F66D09B113052F245D"
    const val testDeviceId8 = "FD240D8861839DF12E88252044D16211"
}
