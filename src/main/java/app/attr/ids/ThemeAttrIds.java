/*
 * Holds four public constant int arrays of ids; in each the values ascend and the comment after a
 * value gives its index, so inserting or removing an entry shifts every later index.
 */
package app.attr.ids;

public final class ThemeAttrIds
{
    /**
     * Ten values with gaps: index 1 is 2130968631 and index 2 is 2130968819, so an index cannot be
     * computed from the first value.
     */
    public static final int[] toolbarAttrIds = {
            2130968627//0
            , 2130968631//1
            , 2130968819//2
            , 2130968820//3
            , 2130968939//4
            , 2130968988//5
            , 2130969300//6
            , 2130969465//7
            , 2130969466//8
            , 2130969652//9
    };

    public static final int[] bottomNavAttrIds = {
            2130968675//0
            , 2130968678//1
            , 2130968679//2
            , 2130968680//3
            , 2130968681//4
            , 2130968682//5
            , 2130968683//6
            , 2130968684//7
            , 2130968685//8
            , 2130968686//9
            , 2130968687//10
            , 2130968688//11
            , 2130968689//12
    };

    /**
     * Thirteen consecutive values, so index i holds 2130969323 + i; index 12 gives 2130969335.
     */
    public static final int[] cardAttrIds = {
            2130969323//0
            , 2130969324//1
            , 2130969325//2
            , 2130969326//3
            , 2130969327//4
            , 2130969328//5
            , 2130969329//6
            , 2130969330//7
            , 2130969331//8
            , 2130969332//9
            , 2130969333//10
            , 2130969334//11
            , 2130969335//12
    };

    public static final int[] textAttrIds = {
            2130969586//0
            , 2130969587//1
            , 2130969588//2
            , 2130969589//3
            , 2130969590//4
            , 2130969591//5
            , 2130969592//6
            , 2130969593//7
            , 2130969594//8
            , 2130969595//9
            , 2130969596//10
            , 2130969597//11
            , 2130969598//12
            , 2130969599//13
            , 2130969600//14
    };
}
