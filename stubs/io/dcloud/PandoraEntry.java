// Stand-in for DCloud's 5+ runtime entry, shipped only in DCloud's SDK: an empty Activity.
package io.dcloud;

/**
 * Empty body in this stub: starting it runs none of the runtime that DCloud's entry activity
 * starts.
 */
public class PandoraEntry extends android.app.Activity {}
