/*
 * Names the four menu states: Main, AddSet, AddInst, ManageSet.
 */
package sytaRio;

public enum MenuState {
	Main,
	AddSet,
	AddInst,
	ManageSet
}
