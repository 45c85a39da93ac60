/*
 * Turns an XML string into a DOM tree and reads text values out of its elements by tag name and
 * position. getDomElement parses once and returns null on any failure. The other methods walk the
 * returned tree: getValue reads the text of the n-th matching descendant, and the cost, tagging
 * and component helpers first pick a parent element by tag and index, then delegate to getValue.
 * No state is kept between calls.
 */
package com.lanmebex.controller;

import android.util.Log;

import java.io.IOException;
import java.io.StringReader;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XMLParser {

    // constructor
    public XMLParser() {

    }

    /**
     * Getting XML DOM element
     * @param xml string containing XML
     * */
    public Document getDomElement(String xml){
        Document doc = null;
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // The feature is set before newDocumentBuilder because factory settings only reach
        // builders made afterwards. A parser without the feature goes on with its defaults.
        try {
            // reject DOCTYPE declarations so no external entities get resolved
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
            // feature not supported by this parser
        }
        try {

            DocumentBuilder db = dbf.newDocumentBuilder();
            InputSource is = new InputSource();
                is.setCharacterStream(new StringReader(xml));
                // Every configuration, parse or read failure is logged and becomes a null return,
                // so callers must check for null before walking the tree.
                doc = db.parse(is); 

            } catch (ParserConfigurationException e) {
                Log.e("Error: ", e.getMessage());
                return null;

            } catch (SAXException e) {
                Log.e("Error: ", e.getMessage());
                return null;
            }

            catch (IOException e) {
                Log.e("Error: ", e.getMessage());
                return null;
            }

                return doc;
    }

     /** Getting node value
      * @param elem element
      */
     public final String getElementValue( Node elem ) {
         
         if(elem == null || !elem.hasChildNodes())
             return "";
         
         // Only the first child is read: for an element holding plain text this is the text node,
         // so <price>2.50</price> yields "2.50".
         Node child = elem.getFirstChild();
         if( child == null )
             return "";
         
         return child.getNodeValue();
     }

     public String getValue(Element item, String str,int lauf) {

    	 
    	 // "0.0" is returned only when the lookup throws, e.g. for a null item. An index past the
    	 // end makes n.item return null, and the result is then "".
    	 String value="0.0";
    	 NodeList n ;
    	 try{
         n = item.getElementsByTagName(str);
    	 }catch(Exception e){return value;}
         value= this.getElementValue(n.item(lauf ));

    	return value;
     }



     public String getValuecost(Element item, String str,int lauf,int preis) {

    	 NodeList n = item.getElementsByTagName(str);
         Element temp = (Element)n.item(lauf);

         // Picks the lauf-th element named str, then the preis-th price below it. If that element
         // is absent, getValue gets null and returns "0.0".
         return getValue(temp, "price",preis);
     }

     public String getValuetagging(Element item, String str,int lauf,int preis) {
           

    	 NodeList n = item.getElementsByTagName(str);
  
         Element temp = (Element)n.item(lauf);

         String temp1;

         if (temp==null){
      	   return "";
         }

         String tags ="";

         NodeList nl = temp.getElementsByTagName("tagging");

         // Values are joined with a newline between each pair and none after the last, so tags a,
         // b and c give "a\nb\nc".
         for (int j=0;j<nl.getLength();j++){

        	 temp1=getValue(temp, "tagging",j);

        	 tags = tags + temp1;
        	
        	 if (j<nl.getLength()-1){
        		tags = tags +"\n";
        	 }

         }

         return tags;
     }

	public String getValuecomponents(Element item, String str, int lauf) {

		// Only the first element named str serves as the container; lauf then selects a component
		// inside it.
		Element temp = (Element) item.getElementsByTagName(str).item(0);
		if (temp == null)
			return "";

		return getValuecomponent(temp, "component", lauf);
	}

	public Vector<String> getValuecomponentsnorm(Element item, String str,
			int lauf) {

		Element temp = (Element) item.getElementsByTagName(str).item(0);
		if (temp == null)
			return new Vector<String>();

		return getValuecomponentnorm(temp, "component", lauf);
	}

	public String getValuecomponent(Element item, String str, int lauf) {

		NodeList n = item.getElementsByTagName(str);
		Element temp = (Element) n.item(lauf);
		String temp1 = getValue(temp, "name1", 0);
		String temp2 = null;
		try {
			temp2 = getValue(temp, "name2", 0);
		} catch (Exception e) {
			System.out.println("ExcException e");
		}

		// A missing name2 comes back from getValue as "", so the joined text then ends in one
		// space.
		if (temp2 != null) {
			temp1 = temp1 + " " + temp2; // falls Component aufgeteilt
		}

		return temp1;
	}

	public Vector<String> getValuecomponentnorm(Element item, String str,
			int lauf) {

		NodeList n = item.getElementsByTagName(str);
		Vector<String> vec = new Vector<String>();

		for (int i = 0; i < n.getLength(); i++) {
			vec.add(getValue((Element) n.item(i), "name1", 0));
		}

		return vec;
	}

	public int getLength(Element item, String str) {

		 // getElementsByTagName searches all descendants, so nested matches are counted too.
		 NodeList n = item.getElementsByTagName(str);

		 return n.getLength();
	}

}
