/*
 * Collects annotations into an AnnotationSet. Any annotation the factory reports as a bundle is
 * expanded into the annotations declared on its annotation type, and this repeats for bundles
 * found inside. Each step continues from the set that the previous add returned. The expansion
 * methods never copy Target or Retention from an annotation type into the result.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.Target;

public abstract class AnnotationProcessor {
   public static final AnnotationGroup[] EMPTY_ARRAY = new AnnotationGroup[0];
   public static final Annotation[] EMPTY_ANNOTATIONS = new Annotation[0];
   public final Factory factory;

   public AnnotationProcessor(Factory factory) {
      this.factory = factory;
   }

   public static AnnotationGroup createInstance() {
      return new AnnotationGroup();
   }

   /**
    * A length of 0 returns the shared EMPTY_ARRAY, and a negative length throws
    * NegativeArraySizeException. Otherwise each slot gets its own new AnnotationGroup.
    */
   public static AnnotationGroup[] createArray(int length) {
      if (length == 0) {
         return EMPTY_ARRAY;
      } else {
         AnnotationGroup[] item = new AnnotationGroup[length];

         for(int i = 0; i < length; ++i) {
            item[i] = createInstance();
         }

         return item;
      }
   }

   public static final boolean isMetaAnnotation(Annotation annotation) {
      return annotation instanceof Target || annotation instanceof Retention;
   }

   public final AnnotationSet processAnnotations(AnnotationSet annotations, Annotation[] items) {
      AnnotationSet set = annotations;

      for (Annotation annotation : items) {
         set = set.add(annotation);
         if (this.factory.isAnnotationBundle(annotation)) {
            set = this.processNestedAnnotations(set, annotation);
         }
      }

      return set;
   }

   public final AnnotationSet parseAnnotations(Annotation[] items) {
      AnnotationSet annotations = AnnotationSet.empty();
      for (Annotation annotation : items) {
         annotations = annotations.add(annotation);

         // A bundle annotation also contributes the annotations on its own type
         if (this.factory.isAnnotationBundle(annotation)) {
            annotations = this.processNestedAnnotations(annotations, annotation);
         }
      }
      return annotations;
   }

   /**
    * Skips annotations already in the set and expands bundles through processMetaAnnotations,
    * which also skips members that are already present.
    */
   public final AnnotationSet processAnnotationsIfAbsent(AnnotationSet annotations, Annotation[] items) {
      AnnotationSet set = annotations;

      for(Annotation annotation : items) {
         if (!set.contains(annotation)) {
            set = set.add(annotation);
            if (this.factory.isAnnotationBundle(annotation)) {
               set = this.processMetaAnnotations(set, annotation);
            }
         }
      }

      return set;
   }

   /**
    * The contains filter applies at this level only; bundles found among the type's annotations
    * are expanded through processNestedAnnotations.
    */
   public final AnnotationSet processMetaAnnotations(AnnotationSet annotations, Annotation items) {
      AnnotationSet annotation = annotations;

      for(Annotation metaAnnotation : AnnotationMetadata.findClassAnnotations(items.annotationType())) {
         if (!isMetaAnnotation(metaAnnotation) && !annotation.contains(metaAnnotation)) {
            annotation = annotation.add(metaAnnotation);
            if (this.factory.isAnnotationBundle(metaAnnotation)) {
               annotation = this.processNestedAnnotations(annotation, metaAnnotation);
            }
         }
      }

      return annotation;
   }

   public final AnnotationSet processNestedAnnotations(AnnotationSet annotations, Annotation items) {
      AnnotationSet set = annotations;

      for(Annotation annotation : AnnotationMetadata.findClassAnnotations(items.annotationType())) {
         if (!isMetaAnnotation(annotation)) {
            if (this.factory.isAnnotationBundle(annotation)) {
               // The contains check stops endless recursion on bundle types that annotate each
               // other, such as A carrying B and B carrying A, because the second visit finds the
               // bundle already present.
               if (!set.contains(annotation)) {
                  set = this.processNestedAnnotations(set.add(annotation), annotation);
               }
            } else {
               // Plain annotations are added without a presence check, so duplicates are handled
               // by AnnotationSet.add.
               set = set.add(annotation);
            }
         }
      }

      return set;
   }
}
