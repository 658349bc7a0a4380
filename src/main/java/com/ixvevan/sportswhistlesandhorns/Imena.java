/*
 * Display names for the sound rows in list order; the adapter reads entry i for the row that plays
 * sound(i+1).
 */
package com.ixvevan.sportswhistlesandhorns;

public class Imena {
	private Imena() {
		
	}
	
	
	public static final String[] ImenaZvukova = { 
		"Air Horn 1", "Air Horn 2", "Boxing Ring Bell", "Ref 5 Quick Burst", 
		"Ref Game Call Blow", "Ref Whistle After Shot", "Referee Foul Whistle", "Referee Loud Short Whistle Blow",
		"Referee Hockey Whistle", "Ref Whistle One Blow 1", "Ref Whistle One Blow 2", "Sport Air Horn Reverb",
		"Sport Air Horn Effect", "Time Clock Buzzer", "Time Out and Crowd", "Vuvuzela"
		};
}
