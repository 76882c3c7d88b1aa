/*
 * Samples a Poisson count by multiplying uniform draws until the product reaches e^-lambda, then
 * returns the draws minus one.
 */
package sytaRio;

import java.util.Random;

public class PoissonVariable
{
  float L;

  public int get(float lambda)
  {
    L = (float) Math.pow(Math.E, -lambda);
    int k = 0;
    float p = 1;
    Random rand = new Random();
    do
    {
      k++;
      p *= rand.nextFloat();
    } while (p > L);
    return k - 1;
  }
}
