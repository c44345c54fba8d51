/*
 * Holds one drop-down option; only dropDownType must be passed, the others default.
 */
package com.dalrotra.mediinfo.view.model

import java.util.Locale

class DropDownModel(var name: String = "", var symbol: String = "", var code: String = ""
                    , var dropDownType: Int, var locale: Locale? = null){

}
