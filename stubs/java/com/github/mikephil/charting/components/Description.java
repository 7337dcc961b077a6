// Stand-in for the unserved MPAndroidChart library (com.github.mikephil.charting): the description
// text of a chart, which can be switched off.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
