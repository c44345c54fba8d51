/*
 * Mutable medicine-entry record with capitalized field names; ints start at 0 and strings at null.
 */
package com.dalrotra.mediinfo.view.model

class EntityModel {

    var MedicsId: Int=0
    var NIHInfoId: Int=0
    var Name: String?=null
    var Description: String?=null
    var Full_Discription: String?=null
    var About: String?=null
    var Test_Name: String?=null
    var View_Count: Int=0
    var Fav_Count: Int=0


}
