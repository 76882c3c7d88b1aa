package sytaRio;

import java.util.Random;

/**
 * One probability distribution over states, with values summing to 1.
 */
public class MarkovChain {
	
	private double[] states;
	
	public MarkovChain(int numberOfStates) {
		states= new double[numberOfStates];
		int[] randOrder=getRandomOrder(numberOfStates);
		//clear array
		for(int i=0; i<numberOfStates; i++){ 
			states[i]=0.0;
		}
		//generate random probabilities
		Random rand=new Random();
		for(int i=0; i<numberOfStates-1; i++){ 
			// Each state takes a random share of what remains, visited in random order so low
			// indices are not favoured. With 3 states: 0.5 of 1.0, then 0.5 of 0.5 = 0.25.
			states[randOrder[i]]=rand.nextDouble()*(1.0-sumOfArray(states)); //give each state a random share of the remaining probability
		}
		// The last state takes the remainder, 0.25 in that example.
		states[randOrder[numberOfStates-1]]=1.0-sumOfArray(states); //give the remaining probability to the last state
	}
	
	//Returns the number of unique states
	public int getLength(){
		return states.length;
	}
	
	//Returns the state a single step away from current state using a given number between 0 and 1
	public int getNextState(double chance){
		// Walks the running total until it reaches chance. For {0.2,0.5,0.3} and chance 0.6, this
		// returns 1.
		double sum=states[0];
		int count=0;
		while(sum<chance){
			count++;
			sum+=states[count];
		}
		return count;
	}
	
	//Returns a sum of an array
	static double sumOfArray(double[] input){
		double output=0.0;
		for(int i=0; i<input.length; i++){
			output+=input[i];
		}
		return output;
	}
	
	//Returns an array of integers representing a random order of integers from 0 to numberOfItems-1
	static int[] getRandomOrder(int numberOfItems){
		Random rand=new Random();
		int[] order= new int[numberOfItems]; //order is an array with indices as positions in order and values being rank of that position
		for(int i=0; i<numberOfItems; i++){
			order[i]=-1;	//Set all values to -1 as default while creating random ranks
		}
		int count=0;
		int temp=0;
		// Keeps drawing positions at random until every slot holds a rank.
		while(count<numberOfItems){
			temp=rand.nextInt(numberOfItems);
			if(order[temp]==-1){ //Find random position that has -1 default value
				order[temp]=count;//give that position a value of the count
				count++;
			}
		}
		return order;
	}
}
