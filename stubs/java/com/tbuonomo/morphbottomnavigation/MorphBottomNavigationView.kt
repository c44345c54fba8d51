// Stand-in for the morph-bottom-navigation library, which no registry serves: a plain material
// BottomNavigationView under the library's class name, without the morphing shape.
package com.tbuonomo.morphbottomnavigation

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationView

class MorphBottomNavigationView(context: Context, attrs: AttributeSet?) :
    BottomNavigationView(context, attrs)
