package unnamed;

public class SimpleFragmentPagerAdapter extends ku {
    private final int pageCount = 1;

    public SimpleFragmentPagerAdapter(ko fm) {
        super(fm);
    }


    @Override
    public kj a(int position) {
        switch (position) {
            case 0:
                return SimpleFragmentFactory.newInstance(position + 1);
            default:
                return null;
        }

    }

    @Override
    public int b() {
        return pageCount;
    }

    @Override
    public CharSequence c(int position) {
        switch (position) {
            case 0:
                return "SIMPLE";

            default:
                return null;
        }

    }
}
