/*
 * Holds one widget record, the widget id and the chosen sound position, both as strings, in the
 * form DatabaseHandler writes to and reads from the widgets table.
 */
package com.ixvevan.sportswhistlesandhorns;

//definicija objekta
public class DatabaseElement {
	 
    //atributi
    String _widgetID;
    String _pozicija;
     
    // prazan konstruktor
    public DatabaseElement(){
         
    }
    // konstruktor
    public DatabaseElement(String widgetID, String pozicija){
    	_widgetID = widgetID;
        _pozicija = pozicija;
    }
         
    // getters i setters
  
    public String getwidgetID(){
        return this._widgetID;
    }
     
    public void setwidgetID(String widgetID){
        this._widgetID = widgetID;
    }
     
    public String getPozicija(){
        return this._pozicija;
    }
     
    public void setPozicija(String pozicija){
        this._pozicija = pozicija;
    }
}
