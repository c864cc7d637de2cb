/*
 * Verteilungsfunktionen und Quantile der Normal-, t-, Chi-Quadrat- und F-Verteilung, wie sie die
 * Eingabe- und Skalierungsklassen aufrufen. Die Rechnung selbst übernimmt commons-math3.
 */
import org.apache.commons.math3.distribution.ChiSquaredDistribution;
import org.apache.commons.math3.distribution.FDistribution;
import org.apache.commons.math3.distribution.NormalDistribution;
import org.apache.commons.math3.distribution.TDistribution;

public class StatFunctions
{
  /**
   * P(X <= x) der Normalverteilung; ±9E99 (offene Grenze) gibt 1 bzw. 0. Mit log_p wird der
   * Logarithmus der Wahrscheinlichkeit geliefert.
   */
  public double pnorm(double x, boolean log_p, double mu, double sigma)
  { double p=new NormalDistribution(mu,sigma).cumulativeProbability(x);
    return log_p ? Math.log(p) : p;
  }

  /**
   * Umkehrung von pnorm: das x mit P(X <= x) = p (mit log_p ist p als Logarithmus gegeben).
   */
  public double qnorm(double p, boolean log_p, double mu, double sigma)
  { if(log_p) p=Math.exp(p);
    return new NormalDistribution(mu,sigma).inverseCumulativeProbability(p);
  }

  /** P(X <= q) der Chi-Quadrat-Verteilung mit df Freiheitsgraden. */
  public double pchisq(double q, int df)
  { return new ChiSquaredDistribution(df).cumulativeProbability(q); }

  /** P(X <= f) der F-Verteilung mit df1 und df2 Freiheitsgraden. */
  public static double pf(double f, int df1, int df2)
  { return new FDistribution(df1,df2).cumulativeProbability(f); }

  /** P(T <= t) der t-Verteilung mit df Freiheitsgraden. */
  public static double pt(double t, int df)
  { return new TDistribution(df).cumulativeProbability(t); }

  /**
   * Quantil der t-Verteilung: mit lower_tail das t mit P(T <= t) = p, sonst mit P(T > t) = p.
   */
  public static double qt(double p, int df, boolean lower_tail)
  { return new TDistribution(df).inverseCumulativeProbability(lower_tail ? p : 1.0-p); }
}
