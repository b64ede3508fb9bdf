package com.veldedex.app.converteverything;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * A list of card names in a fixed order until shuffle is called. The first entries count as the
 * top of the deck.
 */
public class createDeck {
	private ArrayList<String> deck = new ArrayList<String>(); 
	//Number of suits and cards per suit
	private int faceCards = 4;
	private int cardsPerFace = 13;
	
	//Define a temporary String holder for generating the deck
	private String currentFace;
	
	//Constructor creates a complete deck when instantiated.
	public createDeck(){
		//Sets face of card starting with 1 Clubs...
		//Loops through Suits and numbers 
		for(int i = 1; i <= faceCards; i++){
			// Suit order is Clubs, Diamonds, Hearts, Spades. Each suit adds 13 ranks, 52 cards in
			// all.
			switch(i){
			case 1:
				currentFace = " of Clubs";
				break;
			case 2:
				currentFace = " of Diamonds";
				break;
			case 3:
				currentFace = " of Hearts";
				break;
			case 4:
				currentFace = " of Spades";
				break;
			}
			// Ranks are added Ace first, then 2 to 10, Jack, Queen and King. Index 0 is the Ace of
			// Clubs and index 51 the King of Spades.
			for(int c = 1; c <= cardsPerFace; c++){
				switch(c){
				case 1:
					deck.add("Ace "+currentFace);
					break;
				case 2:
					deck.add("2 "+currentFace);
					break;
				case 3:
					deck.add("3 "+currentFace);
					break;
				case 4:
					deck.add("4 "+currentFace);
					break;
				case 5:
					deck.add("5 "+currentFace);
					break;
				case 6:
					deck.add("6 "+currentFace);
					break;
				case 7:
					deck.add("7 "+currentFace);
					break;
				case 8:
					deck.add("8 "+currentFace);
					break;
				case 9:
					deck.add("9 "+currentFace);
					break;
				case 10:
					deck.add("10 "+currentFace);
					break;
				case 11:
					deck.add("Jack "+currentFace);
					break;
				case 12:
					deck.add("Queen "+currentFace);
					break;
				case 13:
					deck.add("King "+currentFace);
					break;
				}	  
			}
		}
	}
	
	//Shuffle the deck
	public void shuffle(){
		long seed = System.nanoTime();
		// Seeding from nanoTime gives a different order on each call.
		Collections.shuffle(deck, new Random(seed));
	}
	
	//customization Method: includeJokers
	public void includeJokers(){
		// Jokers go on the end, making 54 cards. They stay at the bottom unless shuffle runs
		// afterwards.
		deck.add("Black Joker");
		deck.add("Red Joker");
	}
	
	//Display Method: showCards
	public String showCards(){
        StringBuilder resultText = new StringBuilder();
		for(int i = 0; i < deck.size(); i++ ){
			resultText.append(deck.get(i) + "\n");
		}
		return resultText.toString();
	}
	
	//Game Method: drawCards
	public String drawCards(int amount){
        StringBuilder resultText = new StringBuilder();
		// Reads the first amount cards without removing them, so repeated calls return the same
		// cards. Numbering starts at 1. Zero or less gives an empty string, and more than the deck
		// size throws IndexOutOfBoundsException.
		for(int i = 0; i < amount; i++){
			resultText.append(("Card " + Integer.toString(i+1) + ": " + deck.get(i) + "\n"));
		}
		return resultText.toString();
	}
	
	public static void main(String[] args) {
	}
}
