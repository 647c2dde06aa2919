package on9888.app.deposit;

/**
 * Holds a display text and an index for the activity that created it. The index stays 0 until it
 * is set.
 */
public class DepositOption
{
    final DepositActivity activity;
    private String text;
    private int index;

    public DepositOption(DepositActivity activity)
    {
        this.activity = activity;
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public int getIndex()
    {
        return index;
    }

    public void setIndex(int index)
    {
        this.index = index;
    }
}
