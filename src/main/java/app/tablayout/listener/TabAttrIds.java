/*
 * Holds four public constant int arrays of ascending ids, with each value's index in the comment
 * beside it. The three larger arrays draw on one shared range of values, so the same id can sit at
 * different indices in different arrays.
 */
package app.tablayout.listener;

public final class TabAttrIds
{
    /**
     * Six consecutive values, from 2130969438 at index 0 through 2130969443 at index 5.
     */
    public static final int[] indicatorAttrIds = {
            2130969438//0
            ,2130969439//1
            ,2130969440//2
            ,2130969441//3
            ,2130969442//4
            ,2130969443//5
    };

    /**
     * Thirty-two values. The run skips 2130969935, so from index 21 on, index i holds 2130969915 +
     * i rather than 2130969914 + i.
     */
    public static final int[] commonTabAttrIds = {
            2130969914//0
            ,2130969915//1
            ,2130969916//2
            ,2130969917//3
            ,2130969918//4
            ,2130969919 //5
            ,2130969920 //6
            ,2130969921 //7
            ,2130969922 //8
            ,2130969923 //9
            ,2130969924 //10
            ,2130969925 //11
            ,2130969926 //12
            ,2130969927 //13
            ,2130969928  //14
            ,2130969929 //15
            ,2130969930 //16
            ,2130969931 //17
            ,2130969932 //18
            ,2130969933 //19
            ,2130969934 //20
            ,2130969936 //21
            ,2130969937 //22
            ,2130969938 //23
            ,2130969939 //24
            ,2130969940 //25
            ,2130969941 //26
            ,2130969942 //27
            ,2130969943 //28
            ,2130969944 //29
            ,2130969945 //30
            ,2130969946 //31
    };

    /**
     * Twenty-four values with several gaps. 2130969914 is index 3 here but index 0 in
     * commonTabAttrIds and slidingTabAttrIds, so an index from one array cannot be used with
     * another.
     */
    public static final int[] segmentTabAttrIds = {
            2130969911 //0
            ,2130969912 //1
            ,2130969913 //2
            ,2130969914 //3
            ,2130969915 //4
            ,2130969916 //5
            ,2130969922 //6
            ,2130969923 //7
            ,2130969924 //8
            ,2130969925 //9
            ,2130969926 //10
            ,2130969928 //11
            ,2130969929 //12
            ,2130969930 //13
            ,2130969931 //14
            ,2130969932 //15
            ,2130969936 //16
            ,2130969937 //17
            ,2130969938 //18
            ,2130969939 //19
            ,2130969940 //20
            ,2130969941 //21
            ,2130969942 //22
            ,2130969943 //23
    };

    /**
     * Twenty-five values. Indices 0 to 2 match commonTabAttrIds; then the run jumps from
     * 2130969916 to 2130969925 at index 3 and continues without gaps to 2130969946.
     */
    public static final int[] slidingTabAttrIds = {
            2130969914 //0
            ,2130969915 //1
            ,2130969916 //2
            ,2130969925 //3
            ,2130969926 //4
            ,2130969927 //5
            ,2130969928 //6
            ,2130969929 //7
            ,2130969930 //8
            ,2130969931 //9
            ,2130969932 //10
            ,2130969933 //11
            ,2130969934 //12
            ,2130969935 //13
            ,2130969936 //14
            ,2130969937 //15
            ,2130969938 //16
            ,2130969939 //17
            ,2130969940 //18
            ,2130969941 //19
            ,2130969942 //20
            ,2130969943 //21
            ,2130969944 //22
            ,2130969945 //23
            ,2130969946 //24
    };
}
