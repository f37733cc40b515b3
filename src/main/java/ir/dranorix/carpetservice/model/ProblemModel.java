/*
 * Holds one integer problem identifier. Gson accepts it under either problem or ProblemID when
 * reading, and always writes it as problem.
 */
package ir.dranorix.carpetservice.model;

import com.google.gson.annotations.SerializedName;

public class ProblemModel
{
    @SerializedName (value ="problem", alternate = {"ProblemID"})
    int problem;

    public ProblemModel (int problem)
    {
        this.problem = problem;
    }

    public void setProblem (int problem)
    {
        this.problem = problem;
    }
}
