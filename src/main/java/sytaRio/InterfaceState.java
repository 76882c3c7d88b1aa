/*
 * Which sub-panel of a key or tempo drop-down is showing, if any.
 */
package sytaRio;

public enum InterfaceState
{
	settings, select, none
}
