/*
 * Holds shared lookup numbers as public static state: a long run of int fields, each a small
 * position from 0 to 74, then int arrays whose entries fall in two numeric bands, one near 16.8
 * million and one near 2.13 billion. No method here reads or changes any of it, so other code
 * reads the fields and arrays directly by name. Nothing is final, so each field and array is one
 * shared, writable slot for the running program, and a store made anywhere is what every later
 * reader sees. No code in this class pairs a position with an array, so choosing the array that a
 * position belongs to is up to the caller.
 */
package app.res;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one. An instance would carry no state of its own, because every member is
 * static and is reached through the class name.
 */
public final class ResourceIds {
    /**
     * Not final, so this is not a compile-time constant. Code that reads indexA does not have 10
     * fixed into it at build time; it loads the field when it runs. An assignment such as
     * ResourceIds.indexA = 11 anywhere would change the value every later reader gets, and the
     * same holds for every int field below.
     */
    public static int indexA = 10;
    public static int indexA0 = 13;
    public static int indexA1 = 40;
    public static int indexA2 = 28;
    public static int indexA3 = 3;
    public static int indexA4 = 9;
    /**
     * Zero, the first valid position of any non-empty array, is held by many fields, including
     * indexA5, indexB8, indexBa and indexC4. A value read back therefore cannot tell which field
     * it came from, so keep the field name, not the number, when a caller needs to know the
     * source.
     */
    public static int indexA5 = 0;
    public static int indexA6 = 8;
    /**
     * indexA6 and indexA7 both hold 8. Distinct names with equal values are common in this table,
     * so a map keyed by these ints would merge such fields into one entry.
     */
    public static int indexA7 = 8;
    /**
     * From indexA9 = 21 through indexZ9 = 46, the upper-case fields ending in 9 rise by exactly
     * one per letter, and every letter is present: B9 is 22, J9 is 30 and Z9 is 46. The fields
     * ending in a then continue from 47 at indexaa.
     */
    public static int indexA9 = 21;
    public static int indexB = 11;
    public static int indexB0 = 14;
    public static int indexB1 = 41;
    public static int indexB2 = 29;
    public static int indexB3 = 4;
    public static int indexB5 = 1;
    public static int indexB6 = 9;
    public static int indexB7 = 9;
    public static int indexB8 = 0;
    public static int indexB9 = 22;
    public static int indexBa = 0;
    public static int indexC = 12;
    public static int indexC0 = 15;
    public static int indexC2 = 30;
    public static int indexC3 = 5;
    public static int indexC4 = 0;
    public static int indexC5 = 2;
    public static int indexC6 = 10;
    public static int indexC7 = 10;
    public static int indexC8 = 1;
    public static int indexC9 = 23;
    public static int indexCa = 1;
    public static int indexD = 13;
    public static int indexD0 = 16;
    public static int indexD1 = 0;
    public static int indexD2 = 31;
    public static int indexD3 = 6;
    public static int indexD4 = 1;
    public static int indexD5 = 3;
    public static int indexD6 = 11;
    public static int indexD7 = 11;
    public static int indexD8 = 2;
    public static int indexD9 = 24;
    public static int indexDa = 2;
    public static int indexE = 14;
    public static int indexE0 = 17;
    public static int indexE1 = 1;
    public static int indexE2 = 32;
    public static int indexE3 = 7;
    public static int indexE4 = 2;
    public static int indexE5 = 4;
    public static int indexE6 = 12;
    public static int indexE7 = 12;
    public static int indexE8 = 3;
    public static int indexE9 = 25;
    public static int indexF = 15;
    public static int indexF0 = 18;
    public static int indexF1 = 2;
    public static int indexF3 = 8;
    public static int indexF4 = 3;
    public static int indexF6 = 13;
    public static int indexF7 = 13;
    public static int indexF8 = 4;
    public static int indexF9 = 26;
    public static int indexFa = 0;
    public static int indexG = 16;
    public static int indexG0 = 19;
    public static int indexG1 = 3;
    public static int indexG2 = 0;
    public static int indexG3 = 9;
    public static int indexG4 = 4;
    public static int indexG5 = 0;
    public static int indexG6 = 14;
    public static int indexG7 = 14;
    public static int indexG8 = 5;
    public static int indexG9 = 27;
    public static int indexGa = 1;
    public static int indexH = 17;
    public static int indexH0 = 20;
    public static int indexH1 = 4;
    public static int indexH2 = 1;
    public static int indexH3 = 10;
    public static int indexH4 = 5;
    public static int indexH5 = 1;
    /**
     * indexG6 is 14, but the next upper-case field ending in 6, indexH6, is 17, because this
     * series jumps. A neighbour's value plus one is therefore not a reliable way to derive a
     * field's value.
     */
    public static int indexH6 = 17;
    public static int indexH7 = 15;
    public static int indexH8 = 6;
    public static int indexH9 = 28;
    public static int indexHa = 2;
    public static int indexI = 18;
    public static int indexI0 = 21;
    public static int indexI1 = 5;
    public static int indexI3 = 11;
    public static int indexI4 = 6;
    public static int indexI5 = 2;
    public static int indexI7 = 16;
    public static int indexI8 = 7;
    public static int indexI9 = 29;
    public static int indexIa = 3;
    public static int indexJ = 19;
    public static int indexJ0 = 22;
    public static int indexJ1 = 6;
    public static int indexJ3 = 12;
    public static int indexJ4 = 7;
    public static int indexJ5 = 3;
    public static int indexJ7 = 17;
    public static int indexJ8 = 8;
    public static int indexJ9 = 30;
    public static int indexJa = 4;
    public static int indexK = 20;
    /**
     * indexJ0 is 22 and indexK0 is 24, skipping 23, so this series is not contiguous either.
     */
    public static int indexK0 = 24;
    public static int indexK2 = 0;
    public static int indexK3 = 13;
    /**
     * indexJ4 holds 7 and indexK4 holds 11, so the fields ending in 4 jump by four at this letter
     * before indexL4 continues at 12.
     */
    public static int indexK4 = 11;
    public static int indexK5 = 4;
    public static int indexK6 = 0;
    public static int indexK7 = 18;
    public static int indexK8 = 9;
    public static int indexK9 = 31;
    public static int indexKa = 5;
    public static int indexL = 21;
    public static int indexL1 = 0;
    public static int indexL2 = 2;
    public static int indexL3 = 14;
    public static int indexL4 = 12;
    public static int indexL5 = 5;
    public static int indexL7 = 19;
    public static int indexL8 = 10;
    public static int indexL9 = 32;
    public static int indexLa = 6;
    public static int indexM = 22;
    public static int indexM0 = 0;
    public static int indexM1 = 1;
    public static int indexM2 = 3;
    public static int indexM3 = 15;
    public static int indexM5 = 6;
    public static int indexM7 = 20;
    public static int indexM8 = 11;
    public static int indexM9 = 33;
    public static int indexMa = 7;
    public static int indexN = 23;
    public static int indexN1 = 2;
    public static int indexN2 = 4;
    public static int indexN3 = 16;
    public static int indexN4 = 0;
    public static int indexN5 = 7;
    public static int indexN7 = 21;
    public static int indexN8 = 12;
    public static int indexN9 = 34;
    public static int indexNa = 8;
    public static int indexO = 24;
    public static int indexO0 = 0;
    public static int indexO1 = 3;
    public static int indexO2 = 5;
    public static int indexO3 = 17;
    public static int indexO4 = 1;
    public static int indexO5 = 8;
    public static int indexO6 = 0;
    public static int indexO7 = 22;
    public static int indexO8 = 13;
    public static int indexO9 = 35;
    public static int indexP = 25;
    public static int indexP0 = 1;
    public static int indexP1 = 4;
    public static int indexP2 = 6;
    public static int indexP3 = 18;
    public static int indexP4 = 2;
    public static int indexP5 = 9;
    public static int indexP7 = 23;
    public static int indexP8 = 14;
    public static int indexP9 = 36;
    public static int indexQ = 26;
    public static int indexQ0 = 3;
    public static int indexQ3 = 19;
    public static int indexQ4 = 3;
    public static int indexQ5 = 10;
    public static int indexQ7 = 24;
    public static int indexQ8 = 15;
    public static int indexQ9 = 37;
    public static int indexR = 27;
    public static int indexR0 = 4;
    public static int indexR1 = 0;
    public static int indexR2 = 0;
    /**
     * indexQ3 is 19 and indexR3 is 21, with 20 not used in between, so the 3-series skips a number
     * here. indexS3 then continues at 22.
     */
    public static int indexR3 = 21;
    public static int indexR4 = 4;
    public static int indexR5 = 11;
    public static int indexR7 = 25;
    public static int indexR8 = 16;
    public static int indexR9 = 38;
    public static int indexS0 = 5;
    public static int indexS1 = 1;
    public static int indexS2 = 1;
    public static int indexS3 = 22;
    public static int indexS4 = 6;
    public static int indexS6 = 0;
    public static int indexS7 = 26;
    public static int indexS8 = 17;
    public static int indexS9 = 39;
    /**
     * The bare single-letter fields count from 10 at indexA to 27 at indexR. No indexS is
     * declared, and the count starts again at 1 with indexT and runs to 7 at indexZ.
     */
    public static int indexT = 1;
    public static int indexT0 = 6;
    public static int indexT3 = 23;
    public static int indexT4 = 7;
    public static int indexT5 = 0;
    public static int indexT6 = 1;
    public static int indexT7 = 27;
    public static int indexT8 = 18;
    public static int indexT9 = 40;
    public static int indexU = 2;
    public static int indexU0 = 7;
    public static int indexU1 = 0;
    public static int indexU4 = 8;
    public static int indexU5 = 1;
    public static int indexU6 = 2;
    public static int indexU7 = 28;
    public static int indexU8 = 19;
    public static int indexU9 = 41;
    public static int indexV = 3;
    public static int indexV0 = 8;
    public static int indexV1 = 1;
    public static int indexV2 = 0;
    public static int indexV3 = 0;
    public static int indexV4 = 9;
    public static int indexV5 = 2;
    public static int indexV6 = 3;
    public static int indexV7 = 29;
    public static int indexV8 = 20;
    public static int indexV9 = 42;
    public static int indexW = 4;
    public static int indexW0 = 9;
    public static int indexW1 = 2;
    public static int indexW3 = 1;
    public static int indexW4 = 10;
    public static int indexW5 = 3;
    public static int indexW6 = 4;
    public static int indexW7 = 30;
    public static int indexW8 = 21;
    public static int indexW9 = 43;
    public static int indexX = 5;
    public static int indexX0 = 10;
    public static int indexX3 = 2;
    public static int indexX5 = 4;
    public static int indexX6 = 5;
    public static int indexX7 = 31;
    public static int indexX8 = 22;
    public static int indexX9 = 44;
    public static int indexY = 6;
    public static int indexY0 = 11;
    public static int indexY1 = 0;
    public static int indexY2 = 0;
    public static int indexY3 = 3;
    public static int indexY5 = 5;
    public static int indexY6 = 6;
    public static int indexY7 = 32;
    public static int indexY8 = 23;
    public static int indexY9 = 45;
    public static int indexZ = 7;
    public static int indexZ0 = 12;
    public static int indexZ1 = 1;
    public static int indexZ2 = 1;
    public static int indexZ3 = 4;
    public static int indexZ4 = 0;
    public static int indexZ5 = 6;
    public static int indexZ6 = 7;
    public static int indexZ7 = 33;
    public static int indexZ8 = 24;
    public static int indexZ9 = 46;
    /**
     * The lower-case block begins here. Like the upper-case block, it interleaves several
     * independent counting series, so adjacent lines can hold unrelated values such as 8, 13 and
     * 2.
     */
    public static int indexa0 = 8;
    public static int indexa1 = 13;
    public static int indexa2 = 2;
    public static int indexa4 = 5;
    public static int indexa5 = 1;
    public static int indexa6 = 7;
    public static int indexa7 = 8;
    public static int indexa8 = 34;
    public static int indexa9 = 25;
    /**
     * indexaa = 47 picks up one past indexZ9 = 46. The fields ending in a then climb by one per
     * letter up to indexpa = 62.
     */
    public static int indexaa = 47;
    /**
     * The bare lower-case series starts at 0 here and counts up to 8 at indexj.
     */
    public static int indexb = 0;
    public static int indexb0 = 9;
    public static int indexb1 = 14;
    public static int indexb2 = 3;
    public static int indexb3 = 0;
    public static int indexb5 = 2;
    public static int indexb6 = 8;
    public static int indexb7 = 9;
    public static int indexb8 = 35;
    public static int indexb9 = 26;
    public static int indexba = 48;
    public static int indexc = 1;
    public static int indexc0 = 10;
    public static int indexc1 = 15;
    public static int indexc2 = 4;
    public static int indexc3 = 1;
    public static int indexc4 = 0;
    public static int indexc5 = 3;
    public static int indexc6 = 9;
    public static int indexc8 = 36;
    public static int indexca = 49;
    public static int indexd = 2;
    public static int indexd0 = 11;
    public static int indexd1 = 16;
    public static int indexd2 = 5;
    public static int indexd3 = 2;
    public static int indexd4 = 2;
    public static int indexd5 = 4;
    public static int indexd6 = 10;
    public static int indexd7 = 0;
    public static int indexd8 = 37;
    public static int indexd9 = 0;
    public static int indexda = 50;
    public static int indexe = 3;
    public static int indexe0 = 12;
    public static int indexe1 = 17;
    public static int indexe2 = 6;
    public static int indexe4 = 4;
    public static int indexe6 = 11;
    public static int indexe7 = 1;
    public static int indexe8 = 38;
    public static int indexea = 51;
    public static int indexf = 4;
    public static int indexf0 = 13;
    public static int indexf1 = 18;
    public static int indexf2 = 7;
    public static int indexf4 = 7;
    public static int indexf5 = 0;
    public static int indexf6 = 12;
    public static int indexf7 = 2;
    public static int indexf8 = 39;
    public static int indexf9 = 0;
    public static int indexfa = 52;
    public static int indexg = 5;
    public static int indexg0 = 14;
    public static int indexg1 = 19;
    public static int indexg2 = 8;
    public static int indexg5 = 1;
    public static int indexg6 = 13;
    public static int indexg7 = 3;
    public static int indexg8 = 40;
    public static int indexg9 = 1;
    public static int indexga = 53;
    public static int indexh = 6;
    public static int indexh0 = 15;
    public static int indexh1 = 20;
    public static int indexh2 = 9;
    public static int indexh4 = 1;
    public static int indexh6 = 14;
    public static int indexh7 = 4;
    public static int indexh9 = 2;
    public static int indexha = 54;
    public static int indexi = 7;
    public static int indexi1 = 21;
    public static int indexi2 = 10;
    public static int indexi3 = 0;
    public static int indexi4 = 2;
    public static int indexi5 = 0;
    public static int indexi6 = 15;
    public static int indexi7 = 5;
    public static int indexi9 = 3;
    public static int indexia = 55;
    public static int indexj = 8;
    public static int indexj1 = 22;
    public static int indexj2 = 11;
    public static int indexj3 = 1;
    public static int indexj4 = 3;
    public static int indexj5 = 1;
    public static int indexj6 = 16;
    public static int indexj7 = 6;
    public static int indexj8 = 0;
    public static int indexj9 = 4;
    public static int indexja = 56;
    public static int indexk0 = 0;
    public static int indexk1 = 23;
    public static int indexk2 = 12;
    public static int indexk3 = 2;
    public static int indexk4 = 4;
    public static int indexk6 = 17;
    public static int indexk7 = 9;
    public static int indexk8 = 1;
    public static int indexk9 = 5;
    public static int indexka = 57;
    public static int indexl0 = 2;
    public static int indexl1 = 24;
    public static int indexl2 = 13;
    public static int indexl3 = 3;
    public static int indexl4 = 5;
    public static int indexl5 = 0;
    public static int indexl6 = 18;
    public static int indexl7 = 10;
    public static int indexl8 = 2;
    public static int indexl9 = 6;
    public static int indexla = 58;
    /**
     * indexm restarts the bare lower-case series at 0 after indexj = 8, with no indexk or indexl
     * declared. indexq restarts it again at 0 further down, and from there it counts up to 9 at
     * indexz.
     */
    public static int indexm = 0;
    public static int indexm1 = 25;
    public static int indexm2 = 14;
    public static int indexm3 = 4;
    public static int indexm4 = 7;
    public static int indexm5 = 1;
    public static int indexm6 = 19;
    public static int indexm8 = 3;
    public static int indexm9 = 7;
    public static int indexma = 59;
    public static int indexn = 1;
    public static int indexn0 = 0;
    public static int indexn1 = 26;
    public static int indexn2 = 15;
    public static int indexn4 = 8;
    public static int indexn6 = 20;
    public static int indexn7 = 2;
    public static int indexn8 = 4;
    public static int indexn9 = 8;
    public static int indexna = 60;
    public static int indexo = 2;
    public static int indexo0 = 1;
    public static int indexo1 = 27;
    public static int indexo2 = 16;
    public static int indexo4 = 9;
    public static int indexo6 = 21;
    public static int indexo7 = 3;
    public static int indexo8 = 5;
    public static int indexo9 = 9;
    public static int indexoa = 61;
    public static int indexp0 = 2;
    public static int indexp1 = 28;
    public static int indexp2 = 17;
    public static int indexp3 = 0;
    public static int indexp4 = 10;
    public static int indexp5 = 0;
    public static int indexp6 = 22;
    public static int indexp7 = 4;
    public static int indexp8 = 6;
    public static int indexp9 = 10;
    public static int indexpa = 62;
    public static int indexq = 0;
    public static int indexq0 = 3;
    public static int indexq1 = 29;
    public static int indexq2 = 18;
    public static int indexq3 = 1;
    public static int indexq5 = 1;
    public static int indexq6 = 23;
    public static int indexq7 = 5;
    public static int indexq8 = 7;
    public static int indexq9 = 11;
    /**
     * indexqa is 65, not 63: the a-series leaves out 63 and 64 after indexpa = 62, then resumes
     * climbing by one to 74 at indexza.
     */
    public static int indexqa = 65;
    public static int indexr = 1;
    public static int indexr0 = 4;
    public static int indexr1 = 30;
    public static int indexr2 = 19;
    public static int indexr3 = 2;
    public static int indexr4 = 0;
    public static int indexr5 = 2;
    public static int indexr7 = 6;
    public static int indexr8 = 8;
    public static int indexr9 = 12;
    public static int indexra = 66;
    public static int indexs = 2;
    public static int indexs0 = 5;
    public static int indexs1 = 31;
    public static int indexs2 = 20;
    public static int indexs3 = 3;
    public static int indexs4 = 1;
    public static int indexs5 = 3;
    public static int indexs6 = 0;
    public static int indexs8 = 9;
    public static int indexs9 = 13;
    public static int indexsa = 67;
    public static int indext = 3;
    public static int indext0 = 6;
    public static int indext1 = 32;
    public static int indext2 = 21;
    public static int indext3 = 4;
    public static int indext4 = 2;
    public static int indext5 = 4;
    public static int indext6 = 1;
    public static int indext7 = 0;
    public static int indext9 = 14;
    public static int indexta = 68;
    public static int indexu = 4;
    public static int indexu0 = 7;
    public static int indexu1 = 33;
    public static int indexu2 = 22;
    public static int indexu3 = 5;
    public static int indexu4 = 3;
    public static int indexu6 = 2;
    public static int indexu7 = 2;
    public static int indexu8 = 0;
    public static int indexu9 = 15;
    public static int indexua = 69;
    public static int indexv = 5;
    public static int indexv0 = 8;
    public static int indexv1 = 34;
    public static int indexv2 = 23;
    public static int indexv3 = 6;
    public static int indexv4 = 4;
    public static int indexv5 = 0;
    public static int indexv6 = 3;
    public static int indexv7 = 3;
    public static int indexv9 = 16;
    public static int indexva = 70;
    public static int indexw = 6;
    public static int indexw0 = 9;
    public static int indexw1 = 35;
    public static int indexw2 = 24;
    public static int indexw4 = 5;
    public static int indexw5 = 1;
    public static int indexw6 = 4;
    public static int indexw7 = 4;
    public static int indexw9 = 17;
    public static int indexwa = 71;
    public static int indexx = 7;
    public static int indexx0 = 10;
    public static int indexx1 = 36;
    public static int indexx2 = 25;
    public static int indexx3 = 0;
    public static int indexx4 = 6;
    public static int indexx5 = 2;
    public static int indexx6 = 5;
    public static int indexx7 = 5;
    public static int indexx8 = 0;
    public static int indexx9 = 18;
    public static int indexxa = 72;
    public static int indexy = 8;
    public static int indexy0 = 11;
    public static int indexy1 = 37;
    public static int indexy2 = 26;
    public static int indexy3 = 1;
    public static int indexy4 = 7;
    public static int indexy6 = 6;
    public static int indexy7 = 6;
    public static int indexy8 = 1;
    public static int indexy9 = 19;
    public static int indexya = 73;
    public static int indexz = 9;
    public static int indexz0 = 12;
    /**
     * indexy1 is 37 and indexz1 is 39, so 38 is skipped in this series.
     */
    public static int indexz1 = 39;
    public static int indexz2 = 27;
    public static int indexz3 = 2;
    public static int indexz4 = 8;
    public static int indexz6 = 7;
    public static int indexz7 = 7;
    public static int indexz8 = 2;
    public static int indexz9 = 20;
    /**
     * At 74 this is the largest value of any int field, and the smallest is 0. An array indexed by
     * this value needs at least 75 entries; of the arrays below, only styleablee9, with exactly
     * 75, is long enough.
     */
    public static int indexza = 74;
    /**
     * The arrays start here. Like the int fields they are non-final, so both the reference and
     * each element can be replaced at run time. All readers share one array object, so writing
     * styleablea[0] changes it for every user. This array has nine entries at positions 0 to 8:
     * three lower-band values followed by six upper-band values, in ascending order.
     */
    public static int[] styleablea = {16842964, 16843919, 16844096, 2130969059, 2130969097, 2130969421, 2130969422, 2130969423, 2130969857};
    /**
     * Four entries, all in the upper band. Positions 0 to 3 are valid, and position 4 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int[] styleablek = {2130969848, 2130969849, 2130969853, 2130969854};
    public static int[] styleablel = {2130969416, 2130969417, 2130969418};
    /**
     * Twenty-eight ascending upper-band entries, so its valid positions run from 0 to 27.
     */
    public static int[] styleablep = {2130968650, 2130968662, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130969246, 2130969247, 2130969334, 2130969536, 2130969542, 2130969630, 2130969632, 2130970111, 2130970112};
    /**
     * Sixteen entries: one lower-band value at position 0, then fifteen upper-band values.
     */
    public static int[] styleableS = {16843065, 2130969231, 2130969271, 2130969274, 2130969279, 2130969555, 2130969785, 2130969787, 2130970070, 2130970073, 2130970090, 2130970121, 2130970127, 2130970129, 2130970130, 2130970131};
    public static int[] styleablei0 = {2130968621, 2130968670, 2130969059, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969235, 2130969549, 2130969621, 2130969646, 2130969648, 2130969649, 2130969730};
    public static int[] styleablej0 = {16843072, 2130968911, 2130969295, 2130969760, 2130969771};
    public static int[] styleablem0 = {16843039, 16843040, 16843840, 2130968670, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968703, 2130968704, 2130968705, 2130968706, 2130969207, 2130969474, 2130969475, 2130969476, 2130969646, 2130969648, 2130969649, 2130969653, 2130969760, 2130969771, 2130969784};
    public static int[] styleableL0 = {2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767};
    /**
     * Forty-two entries at positions 0 to 41: seven lower-band values, then thirty-five upper-band
     * ones.
     */
    public static int[] styleableN0 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968778, 2130968779, 2130968783, 2130968784, 2130968787, 2130968788, 2130968789, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968802, 2130968803, 2130968804, 2130968806, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130969081, 2130969232, 2130969250, 2130969256, 2130969733, 2130969760, 2130969771, 2130969793, 2130969990, 2130970005};
    public static int[] styleableC1 = {2130968777, 2130968798, 2130968799, 2130968800, 2130969757, 2130969806, 2130969808};
    public static int[] styleableK1 = {2130969270, 2130969273, 2130969275, 2130969277, 2130969278};
    public static int[] styleableQ1 = {2130968818, 2130968821};
    public static int[] styleableT1 = {2130968819, 2130969508, 2130969758};
    /**
     * Thirty-three upper-band entries in ascending order, mostly in short consecutive runs with
     * gaps between them.
     */
    public static int[] styleableX1 = {2130968834, 2130968835, 2130968836, 2130968837, 2130968838, 2130968839, 2130968952, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969130, 2130969201, 2130969541, 2130969741, 2130969743, 2130969858, 2130969871, 2130969873, 2130970040, 2130970042, 2130970043, 2130970050, 2130970051, 2130970054, 2130970057};
    public static int[] styleableF2 = {2130969346, 2130969347};
    public static int[] styleableI2 = {2130968670, 2130969646, 2130969653};
    public static int[] styleableJ2 = {2130968833, 2130969059, 2130969120, 2130969121, 2130969232, 2130969793, 2130969798};
    public static int[] styleableQ2 = {2130968694, 2130968695};
    /**
     * Seventeen entries. Its first value, 16842766, also opens styleableU3, styleableb4,
     * styleables7 and styleablee9.
     */
    public static int[] styleableT2 = {16842766, 2130968670, 2130968671, 2130968711, 2130969059, 2130969081, 2130969138, 2130969139, 2130969232, 2130969248, 2130969539, 2130969701, 2130969733, 2130969760, 2130969771, 2130969793, 2130970106};
    /**
     * Its single value, 2130968694, is also position 0 of styleableQ2 above, which adds 2130968695
     * at position 1. The two initializers still create two separate array objects, so changing one
     * array leaves the other as it was.
     */
    public static int[] styleableU2 = {2130968694};
    public static int[] styleableW2 = {2130968670, 2130969472, 2130969474, 2130969475, 2130969476};
    public static int[] styleableX2 = {2130969243, 2130969426};
    public static int[] styleablea3 = {16843017, 16843264, 2130969203};
    public static int[] styleablee3 = {2130969472, 2130969474, 2130969475, 2130969476, 2130969646, 2130969648, 2130969649, 2130969651, 2130969653};
    public static int[] styleablef3 = {2130969269, 2130969276, 2130970086, 2130970088, 2130970089};
    public static int[] styleableg3 = {2130968919, 2130968920, 2130968935, 2130969274, 2130969278};
    public static int[] styleableh3 = {2130968663, 2130968664, 2130968665, 2130968666, 2130968670};
    public static int[] styleablen3 = {2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482};
    public static int[] styleableo3 = {16843296, 16843916, 2130969049, 2130969801, 2130969802, 2130969803, 2130969804};
    public static int[] styleablew3 = {16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968670, 2130968671, 2130968962, 2130969059, 2130969249, 2130969251, 2130969253, 2130969254, 2130969257, 2130969258, 2130969640, 2130969733, 2130969760, 2130969771, 2130969862, 2130969863, 2130970056};
    /**
     * The pair 2130969760 and 2130969771 sits at positions 4 and 5 here but at positions 0 and 1
     * in styleableh5. A position has meaning only against one specific array: a position meant for
     * one array, used on another, reads a different value or runs past the end.
     */
    public static int[] styleableU3 = {16842766, 16843027, 2130968744, 2130969282, 2130969760, 2130969771};
    public static int[] styleableb4 = {16842766, 16843027, 2130968776, 2130969282, 2130969757, 2130969760, 2130969771, 2130969808};
    public static int[] styleableg4 = {16843277, 2130968670, 2130968992, 2130968993, 2130968994, 2130968995, 2130969628, 2130969715, 2130970144, 2130970145, 2130970146};
    public static int[] styleableq4 = {16843191, 16843192, 16843193, 16843194, 2130969292, 2130969306, 2130969307, 2130969314, 2130969315, 2130969320};
    public static int[] styleableB4 = {16843237, 2130968752, 2130968778, 2130968780, 2130968781, 2130968782, 2130968783, 2130969733, 2130969760, 2130969771, 2130969850, 2130969862, 2130969863};
    public static int[] styleableM4 = {16843015, 2130968736, 2130968738, 2130968740, 2130968741, 2130968747, 2130968768, 2130968785, 2130969085, 2130969092, 2130970108};
    public static int[] styleableX4 = {2130969851, 2130969852};
    public static int[] styleableY4 = {2130969019, 2130969024, 2130969025, 2130969027, 2130969336};
    /**
     * These two values also appear inside styleableM4, 2130968747 at position 5 and 2130970108 at
     * position 10. 2130970108 alone makes up styleablev8.
     */
    public static int[] styleablee5 = {2130968747, 2130970108};
    /**
     * Both entries also appear, in the same order, inside many longer arrays in this class, such
     * as styleableU3, styleableb4 and styleablee9.
     */
    public static int[] styleableh5 = {2130969760, 2130969771};
    public static int[] styleablek5 = {2130968989, 2130969861};
    public static int[] styleablen5 = {2130970015, 2130970016, 2130970017, 2130970018, 2130970075, 2130970076, 2130970077};
    public static int[] styleableo5 = {16843958, 16844144, 16844159, 2130969199, 2130969425};
    /**
     * Shares 16844159 and 2130969425 with styleableo5 above. They sit at positions 1 and 2 here
     * but at positions 2 and 4 there.
     */
    public static int[] styleableu5 = {16842804, 16844159, 2130969425};
    public static int[] styleabley5 = {2130968670, 2130968820, 2130969325};
    public static int[] styleablez5 = {2130969445, 2130969447, 2130969621, 2130969872, 2130970041};
    public static int[] styleableF5 = {16843093, 16843097, 16843173, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969105, 2130969119, 2130969473, 2130969760};
    /**
     * Twenty-four entries, all from the upper band, so its valid positions are 0 to 23.
     */
    public static int[] styleableS5 = {2130968615, 2130968670, 2130969059, 2130969244, 2130969245, 2130969252, 2130969290, 2130969291, 2130969293, 2130969296, 2130969298, 2130969299, 2130969303, 2130969304, 2130969305, 2130969317, 2130969318, 2130969319, 2130969320, 2130969329, 2130969330, 2130969333, 2130969546, 2130969548};
    public static int[] styleabler6 = {2130968832, 2130968944, 2130969097, 2130969104, 2130969106, 2130969107, 2130969224, 2130969225, 2130969301, 2130969313, 2130969550, 2130969646, 2130969651, 2130969653, 2130969744, 2130969760, 2130969771, 2130969869};
    public static int[] styleableI6 = {16842931, 16842964, 16842973, 16843039, 2130968714, 2130969024, 2130969025, 2130969047, 2130969059, 2130969078, 2130969224, 2130969291, 2130969294, 2130969297, 2130969298, 2130969299, 2130969300, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969316, 2130969318, 2130969320, 2130969321, 2130969548, 2130969760, 2130969771, 2130969845, 2130969865, 2130969866, 2130969867, 2130969868, 2130970065};
    /**
     * A single entry, so only position 0 is valid. The same value, 2130969508, sits at position 1
     * of styleableT1.
     */
    public static int[] styleableJ6 = {2130969508};
    public static int[] styleableL6 = {2130969556, 2130970110};
    public static int[] styleableM6 = {2130969283};
    public static int[] styleableN6 = {2130968702};
    public static int[] styleableP6 = {16842804, 16843039, 16843087, 16843088, 2130968670, 2130968997, 2130969000, 2130969059, 2130969202, 2130969233, 2130969421, 2130969422, 2130969621, 2130969862, 2130969863, 2130969987, 2130970039};
    /**
     * Twenty-nine entries: seven lower-band values first, then twenty-two upper-band ones.
     */
    public static int[] styleableQ6 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968638, 2130968639, 2130968653, 2130968660, 2130968670, 2130968822, 2130968910, 2130968999, 2130969208, 2130969224, 2130969233, 2130969259, 2130969338, 2130969711, 2130969712, 2130969745, 2130969746, 2130969747, 2130969870, 2130969880, 2130970107, 2130970119};
    /**
     * Ten upper-band entries from one short run, with 2130968962 absent between 2130968961 and
     * 2130968963. That value appears in styleablew3 instead.
     */
    public static int[] styleableR6 = {2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967};
    public static int[] styleablec7 = {2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130969760, 2130969771, 2130969862, 2130969863};
    public static int[] styleablem7 = {16843039, 16843040, 16843840, 2130968670, 2130968696, 2130968956, 2130969760, 2130969771};
    /**
     * Forty-one entries: six lower-band values, then thirty-five upper-band ones in ascending
     * order.
     */
    public static int[] styleables7 = {16842766, 16842788, 16842948, 16843078, 16843486, 16843487, 2130968769, 2130969222, 2130969223, 2130969328, 2130969331, 2130969557, 2130970012, 2130970013, 2130970014, 2130970019, 2130970020, 2130970021, 2130970025, 2130970026, 2130970027, 2130970028, 2130970029, 2130970033, 2130970034, 2130970035, 2130970036, 2130970070, 2130970071, 2130970072, 2130970074, 2130970078, 2130970079, 2130970080, 2130970081, 2130970082, 2130970083, 2130970084, 2130970085, 2130970087, 2130970089};
    public static int[] styleableh8 = {2130969811, 2130969812, 2130969813};
    public static int[] styleablei8 = {16843039, 2130968613, 2130968642, 2130968667, 2130968670, 2130968671, 2130969059, 2130969534, 2130969760, 2130969771};
    /**
     * One entry, so only position 0 is valid. styleablev8 and styleablec9 below are also one entry
     * long.
     */
    public static int[] styleablet8 = {2130970133};
    public static int[] styleablev8 = {2130970108};
    /**
     * Three entries, all from the lower band, which makes it the only array in this class with no
     * upper-band value. Positions 0 to 2 are valid.
     */
    public static int[] styleablew8 = {16842754, 16842994, 16843087};
    /**
     * Twenty-seven entries counting up through consecutive upper-band values, except that
     * 2130969915 and 2130969918 are absent. A position here therefore cannot be computed by
     * subtracting the first value from an entry.
     */
    public static int[] styleableA8 = {2130969893, 2130969894, 2130969895, 2130969896, 2130969897, 2130969898, 2130969899, 2130969900, 2130969901, 2130969902, 2130969903, 2130969904, 2130969905, 2130969906, 2130969907, 2130969908, 2130969909, 2130969910, 2130969911, 2130969912, 2130969913, 2130969914, 2130969916, 2130969917, 2130969919, 2130969920, 2130969921};
    public static int[] styleablec9 = {2130969995};
    /**
     * The longest array in the class, with 75 entries at positions 0 to 74: seven lower-band
     * values first, then sixty-eight upper-band values in ascending order.
     */
    public static int[] styleablee9 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968976, 2130968977, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969093, 2130969094, 2130969103, 2130969227, 2130969228, 2130969229, 2130969230, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661, 2130969672, 2130969673, 2130969674, 2130969697, 2130969698, 2130969699, 2130969760, 2130969771, 2130969838, 2130969839, 2130969840, 2130969841, 2130969842, 2130969843, 2130969844, 2130969877, 2130969878, 2130969879};
    public static int[] styleableAa = {16842804, 2130969079, 2130969080};
    /**
     * Nine entries: seven lower-band values, then 2130968670 and 2130969792. Its first value,
     * 16842804, also opens styleableAa, styleableu5, styleableN0, styleableP6 and styleableQ6.
     */
    public static int[] styleableEa = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968670, 2130969792};
}
